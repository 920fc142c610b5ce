/*
 * Robolectric tests and standalone adapter tests of the social features: the activity feed,
 * notifications, user search, profiles and follower lists. Most tests sign in, seed user bob with
 * seedBob, write Firestore documents directly and then drive screens through App. Others build an
 * adapter alone and bind rows by hand to check what a recycled row shows. tap, like the
 * notification test, reads the next started intent from the Robolectric shadow, so a click's
 * target and extras can be checked while the test stays on the current screen.
 */
package com.pelvevex.watchify.UserDetails

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.DashboardActivity.Fragments.NotificationList
import com.pelvevex.watchify.DashboardActivity.Notifications.Adapter.NotificationActivity
import com.pelvevex.watchify.DashboardActivity.Notifications.Adapter.NotificationAdapter
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.SeasonActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.Friends.Fragments.FollowerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Throws through !! when no user is signed in.
     */
    private val me get() = FirebaseAuth.getInstance().currentUser!!.uid

    /** Another user, as onboarding writes them. */
    private fun seedBob() {
        // The same map goes to userData, which profiles read, and to users, which the search
        // reads.
        val profile = hashMapOf("userId" to "bob", "username" to "bob", "displayName" to "bob ray", "profileUrl" to "")
        db.collection("userData").document("bob").set(profile)
        db.collection("users").document("bob").set(profile)
    }

    private fun doc(path: String) = db.document(path).get().result

    /** Taps a view (or its clickable ancestor) without running the screen it starts; returns that intent. */
    private fun App.tap(key: String): Intent {
        // Walks up from the view through its parents to the first clickable one; first throws if
        // none is clickable.
        generateSequence(view(key)) { it.parent as? View }.first { it.isClickable }.performClick()
        // Takes the intent the click started from the shadow activity, without moving to that
        // screen.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Opens the profile of the user whose id is given in the "user_id" extra.
     */
    private fun App.profile(id: String) =
        launch(Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", id))

    @Test
    fun theFeedShowsAFollowedUsersEntryAndTheChipsFilterIt() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        // The signed-in user follows bob but not carl.
        db.collection("userData").document(me).collection("following").document("bob")
            .set(hashMapOf("userId" to "bob", "following_from" to Timestamp.now()))
        db.collection("activityFeed").add(hashMapOf("id" to "1102", "userId" to "bob", "type" to "like",
            "contentType" to "movie", "createdAt" to Timestamp.now()))
        // carl's entry must stay out of the feed, because he is not followed.
        db.collection("activityFeed").add(hashMapOf("id" to "1103", "userId" to "carl", "type" to "like",
            "contentType" to "movie", "createdAt" to Timestamp.now()))

        app.click("Activity")
        // A followed user's like entry is shown as a sentence with the title's name.
        assertTrue(app.texts().contains("bob liked Orbit of Ashes"))
        assertFalse(app.texts().any { it.contains("Saltwater Kings") })
        // The Watched chip hides like entries, and Clear brings them back.
        app.click("Watched")
        assertFalse(app.texts().contains("bob liked Orbit of Ashes"))
        app.click("Clear")
        assertTrue(app.texts().contains("bob liked Orbit of Ashes"))
    }

    @Test
    fun aFurtherBatchOfNotificationsKeepsTheEarlierOnes() {
        val adapter = NotificationAdapter(mutableListOf())
        val like = NotificationList("1102", "bob", "like", "movie", Timestamp.now(), "", "")
        // Two calls to updateData must append the second batch rather than replace the first,
        // leaving 2 items.
        adapter.updateData(listOf(like))
        adapter.updateData(listOf(like.copy(id = "1103")))
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun aRecycledFriendRowShowsItsOwnSendLabelAndReaction() {
        val friend = FriendList("bob", "bob", "", "bob ray", 0, 1, 2, "movie", 1102, null, null)
        // The second row is a copy with another user id and reaction 0.
        val adapter = FriendAdapter(mutableListOf(friend, friend.copy(userId = "cy", reaction = 0)))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Watchify)
        // The row is created in a FrameLayout themed with the app's theme, so its views inflate
        // outside an activity.
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        // Tapping send on the first friend's row may change that row's label.
        row.itemView.findViewById<View>(R.id.sendBtn).performClick()
        adapter.onBindViewHolder(row, 1)
        // Rebinding the same holder for the second friend must reset the label to Send and hide
        // the reaction text for reaction 0.
        assertEquals("Send", row.itemView.findViewById<TextView>(R.id.sendBtn).text.toString())
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.reactionTxt).visibility)
    }

    @Test
    fun aSearchTypedQuicklyListsOnlyTheLatestMatches() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("Activity")
        seedBob()
        // bea also starts with b, so the search for "b" matches her and bob.
        db.collection("users").document("bea").set(hashMapOf("userId" to "bea", "username" to "bea", "displayName" to "bea lin"))
        (app.view("searchEditText") as TextView).run { text = "b"; text = "bo" }
        app.settle()
        // Only the latest search, for "bo", may fill the list, so it holds just bob.
        assertEquals(1, app.activity.findViewById<RecyclerView>(R.id.searchView).adapter!!.itemCount)
    }

    @Test
    fun theUserSearchFindsAUserOnceAndOpensTheProfile() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("Activity")
        seedBob()
        app.type("searchEditText", "bob")
        // bob sits in both collections, but must be listed only once.
        assertEquals(1, app.activity.findViewById<RecyclerView>(R.id.searchView).adapter!!.itemCount)
        val opened = app.tap("bob ray")
        // Tapping the result opens UserActivity with bob's id as the user_id extra.
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals("bob", opened.getStringExtra("user_id"))
    }

    @Test
    fun aMessageIsMarkedSeenAndOpensItsTitleOrSeason() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        val messages = db.collection("userData").document(me).collection("messages")
        // m1 is older, at 1000 seconds; m2 is newer, at 2000, and stores its season and episode
        // numbers as strings.
        messages.document("m1").set(hashMapOf("notificationType" to "sent", "userId" to "bob", "contentId" to "1102",
            "contentType" to "movie", "isSeen" to false, "createdAt" to Timestamp(1000, 0)))
        messages.document("m2").set(hashMapOf("notificationType" to "sentSeason", "userId" to "bob", "contentId" to "2201",
            "contentType" to "tv", "seasonNumber" to "2", "episodeNumber" to "0", "isSeen" to false, "createdAt" to Timestamp(2000, 0)))

        app.click("notificationBtn")
        assertTrue(app.activity is NotificationActivity)
        // Opening the notifications marks the message as seen.
        assertEquals(true, doc("userData/$me/messages/m1").get("isSeen"))
        val texts = app.texts()
        // The newer season message must be listed above the older title message.
        assertTrue(texts.indexOf("bob recommend you Harbor Lights Season - 2") < texts.indexOf("bob recommend you Orbit of Ashes"))

        val list = app.activity.findViewById<RecyclerView>(R.id.notificationView)
        // The first row is m2, so its poster opens the season page.
        list.getChildAt(0).findViewById<View>(R.id.posterPath).performClick()
        val seasonIntent = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(SeasonActivity::class.java.name, seasonIntent.component!!.className)
        // The season stored as the string "2" arrives as the int extra 2, with 2201 as the series
        // id.
        assertEquals(2, seasonIntent.getIntExtra("seasonNumber", 0))
        assertEquals(2201, seasonIntent.getIntExtra("seriesId", 0))
        // The second row is m1, whose poster opens DetailActivity with id 1102.
        list.getChildAt(1).findViewById<View>(R.id.posterPath).performClick()
        val title = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(DetailActivity::class.java.name, title.component!!.className)
        assertEquals(1102, title.getIntExtra("id", 0))
    }

    @Test
    fun theProfileListsWithoutRepeatsAndFollowThenUnfollowWritesThenDeletesBothDocuments() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        val lists = db.collection("userData/bob/userContent").document("userList")
        // One watchlist item exists before the profile opens; a second is added after it is
        // showing.
        lists.collection("watchlistMovie").document("1102").set(hashMapOf("media_type" to "movie", "createdAt" to Timestamp.now()))
        app.profile("bob")
        lists.collection("watchlistMovie").document("1103").set(hashMapOf("media_type" to "movie", "createdAt" to Timestamp.now()))
        app.settle()
        assertEquals("bob ray", (app.view("userName") as TextView).text)
        // Both items must be listed exactly once after the live update.
        assertEquals(2, app.activity.findViewById<RecyclerView>(R.id.watchlistView).adapter!!.itemCount)

        // Following writes bob into the signed-in user's following, the user into bob's followers,
        // and a followingNotification message to bob.
        app.click("Follow")
        assertEquals("bob", doc("userData/$me/following/bob").get("userId"))
        assertEquals(me, doc("userData/bob/follower/$me").get("userId"))
        val note = db.collection("userData/bob/messages").get().result.documents.single()
        assertEquals(me, note.get("userId"))
        assertEquals("followingNotification", note.get("notificationType"))
        // bob's follower count on screen becomes 1.
        assertEquals("1", (app.view("followerTxt") as TextView).text)

        // Unfollowing deletes both follow documents and the message.
        app.click("Unfollow")
        assertFalse(doc("userData/$me/following/bob").exists())
        assertFalse(doc("userData/bob/follower/$me").exists())
        assertTrue(db.collection("userData/bob/messages").get().result.isEmpty)
    }

    @Test
    fun backBeforeTheProfileHasLoadedLeavesIt() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        // The activity is built by hand so the test controls its lifecycle steps.
        val profile = Robolectric.buildActivity(UserActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", "bob")).create().start().resume()
        // Back is tapped right after resume, before the profile's reads have been settled.
        profile.get().findViewById<View>(R.id.backBtn).performClick()
        profile.pause().stop().destroy()
        // Settling after destroy lets pending work finish; the activity must stay destroyed.
        app.settle()
        assertTrue(profile.get().isDestroyed)
    }

    @Test
    fun aClosedProfileNoLongerFollowsTheLists() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        // Keeps a reference to the watchlist view so it can be checked after the profile has
        // closed.
        val watchlist = app.profile("bob").activity.findViewById<RecyclerView>(R.id.watchlistView)
        app.back()
        // The item is added only after the profile closed.
        db.collection("userData/bob/userContent/userList/watchlistMovie").document("1102")
            .set(hashMapOf("media_type" to "movie", "createdAt" to Timestamp.now()))
        app.settle()
        // The closed profile's list must not pick up the new item.
        assertEquals(0, watchlist.adapter!!.itemCount)
    }

    @Test
    fun theFollowersListIsEmptyThenShowsTheFollowerAndOpensTheirProfile() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        seedBob()
        app.profile("bob").click("followerTxt")
        // A lambda, so each call finds the fragment's list again rather than holding an old view.
        val followers = { (app.activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<FollowerFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // The followers screen's title is the profile's username.
        assertEquals("bob", (app.view("title") as TextView).text.toString())
        // bob has no followers yet, so the list is empty.
        assertEquals(0, followers().adapter!!.itemCount)

        // Back on the profile, following bob and reopening the list must show the signed-in user.
        app.back().click("Follow").click("followerTxt")
        assertTrue(app.texts().contains("Ann Lee"))
        val opened = app.tap("Ann Lee")
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        // Tapping that row opens UserActivity for the signed-in user's own uid.
        assertEquals(me, opened.getStringExtra("user_id"))
    }
}
