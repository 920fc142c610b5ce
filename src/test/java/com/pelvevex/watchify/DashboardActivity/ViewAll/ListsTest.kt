/*
 * Checks the View all, collection and curator-list screens against Firestore documents under
 * userData and curatorsLists. The tests cover adding titles from detail pages, removing them with
 * a long press, leaving another user's list untouched, and a collection's create, fill, share,
 * edit and delete cycle. open launches a detail screen with an id extra; tab finds the first
 * attached fragment of a given class and reads its recyclerView; grid reads the recyclerView of
 * the current screen. Each helper reads App.activity afresh, so it follows whichever screen the
 * previous step left in front.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.DashboardActivity.ViewAll.Fragments.MovieFragment
import com.pelvevex.watchify.DashboardActivity.ViewAll.Fragments.TvFragment
import com.pelvevex.watchify.DetailPageActivity.Collection.CreateCollectionActivity
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * The !! fails unless a user is signed in, so tests call this only after signedIn.
     */
    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * The id extra is what DetailActivity and TvShowDetailActivity read to pick their title.
     */
    private fun App.open(cls: Class<*>, id: Int) =
        launch(Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id))

    /** The grid of View all's Movies or TV tab. */
    private fun App.tab(type: KClass<*>): RecyclerView = (activity as FragmentActivity).supportFragmentManager.fragments
        .first { type.isInstance(it) }.requireView().findViewById(R.id.recyclerView)

    /**
     * CollectionActivity, CollectionListActivity and CuratorListActivity all show their grid under
     * this same id.
     */
    private fun App.grid(): RecyclerView = activity.findViewById(R.id.recyclerView)

    @Test
    fun titlesAddedToTheWatchlistShowInViewAllAndALongPressRemovesThem() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // back returns from each detail page to the dashboard, so Library is tapped there.
        app.open(DetailActivity::class.java, 1101).click("watchlistBtn").back()
        app.open(TvShowDetailActivity::class.java, 2201).click("watchlistBtn").back()
        app.click("Library").click("watchlistBtn")
        assertTrue(app.activity is ViewAllActivity)
        assertTrue(app.texts().contains("Watchlist"))
        // One movie and one TV show were added, so each tab holds one entry.
        assertEquals(1, app.tab(MovieFragment::class).adapter!!.itemCount)

        app.click("Tv shows")
        assertEquals(1, app.tab(TvFragment::class).adapter!!.itemCount)
        // The long press must remove the row from the adapter and delete its document from
        // watchlistTv.
        app.tab(TvFragment::class).getChildAt(0).performLongClick()
        app.settle()
        assertEquals(0, app.tab(TvFragment::class).adapter!!.itemCount)
        assertTrue(db.collection("userData/${uid()}/userContent/userList/watchlistTv").get().result.isEmpty)
    }

    @Test
    fun aLongPressOnAnotherUsersListLeavesIt() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // Bob's favourite is written directly, and the screen is opened with user_id set to bob;
        // viewType 1 is the Favourites list.
        db.document("userData/bob/userContent/userList/favListMovie/1101")
            .set(mapOf("media_type" to "movie", "createdAt" to Timestamp.now()))
        app.launch(Intent(app.activity, ViewAllActivity::class.java).putExtra("viewType", 1).putExtra("user_id", "bob"))
        assertTrue(app.texts().contains("Favourites"))
        app.tab(MovieFragment::class).getChildAt(0).performLongClick()
        app.settle()
        // A long press on another user's list must leave both the row and bob's document in place.
        assertEquals(1, app.tab(MovieFragment::class).adapter!!.itemCount)
        assertTrue(db.document("userData/bob/userContent/userList/favListMovie/1101").get().result.exists())
    }

    @Test
    fun aCollectionIsCreatedFilledFromADetailPageViewedSharedEditedAndDeleted() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("Profile").click("collectionCard")
        assertTrue(app.activity is CreateCollectionActivity)
        app.type("titleTxt", "Noir nights").type("descTxt", "Rainy films").click("createBtn")
        assertTrue(app.texts().contains("Noir nights"))

        // The CollectionActivity reached from a detail page is the DetailPageActivity.Collection
        // one, a picker that adds the title; the ViewAll CollectionActivity, imported from this
        // package, lists the user's collections.
        app.open(DetailActivity::class.java, 1101).click("addBtn").click("collectionBtn")
        assertTrue(app.activity is com.pelvevex.watchify.DetailPageActivity.Collection.CollectionActivity)
        // Picking the collection adds movie 1101 to it and returns to the detail page.
        app.click("Noir nights")
        assertTrue(app.activity is DetailActivity)
        app.back().back().click("collectionViewAll") // the seen sheet, then the page
        assertTrue(app.activity is CollectionActivity)
        app.click("Noir nights")
        assertTrue(app.activity is CollectionListActivity)
        assertTrue(app.texts().containsAll(listOf("Noir nights", "Rainy films")))
        // The collection holds the one movie added above.
        assertEquals(1, app.grid().adapter!!.itemCount)

        app.click("editBtn").click("shareBtn")
        // The share goes out wrapped in another intent, whose EXTRA_INTENT carries the real share
        // with a file Uri from the app's FileProvider.
        val shared = app.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.pelvevex.watchify.fileprovider", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // The edit button is looked up inside bottomSheetLayoutCollection, because
        // click("editBtn") above opened that sheet and the sheet has an editBtn of its own.
        app.activity.findViewById<View>(R.id.bottomSheetLayoutCollection).findViewById<View>(R.id.editBtn).performClick()
        app.settle()
        assertTrue(app.activity is EditCollectionActivity)
        app.type("titleTxt", "Noir classics").click("createBtn")
        // Saving returns to the list screen, which shows the new title.
        assertTrue(app.activity is CollectionListActivity)
        assertTrue(app.texts().contains("Noir classics"))

        app.click("delete_button")
        // Deleting returns to the collections screen, which is left with no collections.
        assertTrue(app.activity is CollectionActivity)
        assertEquals(0, app.grid().adapter!!.itemCount)
        assertFalse(app.texts().contains("Noir classics"))
    }

    @Test
    fun aCollectionCreatedFromTheAddToCollectionScreenShowsThereOnReturn() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // The last addBtn is the picker's own button, which opens the create screen; after
        // createBtn, the picker shows the new collection.
        app.open(DetailActivity::class.java, 1101).click("addBtn").click("collectionBtn").click("addBtn")
        app.type("titleTxt", "Noir nights").type("descTxt", "Rainy films").click("createBtn")
        assertTrue(app.activity is com.pelvevex.watchify.DetailPageActivity.Collection.CollectionActivity)
        assertTrue(app.texts().contains("Noir nights"))
    }

    @Test
    fun aCuratorListOpensFromHomeAndItsTitlesOpenTheirPages() = App().use { app ->
        db.document("curatorsLists/picks").set(mapOf("title" to "Staff picks", "createdAt" to Timestamp.now()))
        // contentId is stored as a string here, unlike the numeric contentId in the cineFeed
        // documents.
        db.document("curatorsLists/picks/items/a").set(mapOf("contentId" to "1101", "contentType" to "movie"))
        db.document("curatorsLists/picks/items/b").set(mapOf("contentId" to "2201", "contentType" to "tv"))
        app.signedIn("Ann Lee", "ann@example.com")
        // The first row of customListView is the seeded Staff picks list, and its trnViewAll opens
        // the curator list.
        app.activity.findViewById<RecyclerView>(R.id.customListView).getChildAt(0).findViewById<View>(R.id.trnViewAll).performClick()
        app.settle()
        assertTrue(app.activity is CuratorListActivity)
        assertTrue(app.texts().contains("Staff picks"))
        assertEquals(2, app.grid().adapter!!.itemCount)
        // The second row is expected to be item b, TV show 2201, so the tap opens
        // TvShowDetailActivity.
        app.grid().getChildAt(1).performClick()
        app.settle()
        assertTrue(app.activity is TvShowDetailActivity)
        assertEquals(2201, app.activity.intent.getIntExtra("id", 0))
    }
}
