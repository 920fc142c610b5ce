/*
 * Exercises the dashboard: the bottom-navigation tabs, the home trending lists compared with what
 * app.tmdb serves, search and recent searches, the profile with a seeded watchlist entry, and
 * sign-out. tab reads whatever fragment sits in fragment_container. tapRow clicks the row that
 * contains a given view and reads the intent that was started for a result from Robolectric's
 * activity shadow, so detail screens are checked only as intents and never created.
 */
package com.pelvevex.watchify

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.DashboardActivity.Fragments.ActivityFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.HomeFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.LibrayFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.ProfileFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.SearchFragment
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private fun App.tab() = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The !! makes a missing list fail at lookup rather than later.
     */
    private fun App.list(id: Int): RecyclerView = activity.findViewById(id)!!

    /** Taps a list row (not the text in it) and returns the screen it asked for, which is not run. */
    private fun App.tapRow(list: Int, row: View) =
        list(list).findContainingItemView(row)!!.performClick().let { shadowOf(activity).nextStartedActivityForResult.intent }

    @Test
    fun theBottomNavigationSwitchesTheFiveTabs() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        assertTrue(app.tab() is HomeFragment)
        // The loop ends on Home, so its last step checks that the first tab comes back; label is
        // the assertion message and names the tab that failed.
        for ((label, tab) in listOf("Library" to LibrayFragment::class, "Activity" to ActivityFragment::class,
            "Search" to SearchFragment::class, "Profile" to ProfileFragment::class, "Home" to HomeFragment::class)) {
            app.click(label)
            assertTrue(label, tab.isInstance(app.tab()))
        }
    }

    @Test
    fun homeShowsTheTrendingTitlesOfTheStandIn() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // Movies carry title and TV entries carry name; optString with a null fallback lets the
        // elvis fall through to name.
        val titles = { window: String ->
            val results = JSONObject(URL(app.tmdb.baseUrl() + "/trending/all/$window").readText()).getJSONArray("results")
            (0 until results.length()).map { results.getJSONObject(it).run { optString("title", null) ?: getString("name") } }
        }
        val carousel = app.list(R.id.trendingVideoView)
        val shown = (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }
        assertTrue(shown.isNotEmpty())
        // The carousel shows only its laid-out children, so only a prefix of the day list is
        // compared.
        assertEquals(titles("day").take(shown.size), shown)
        // The week list is checked by count through its adapter.
        assertEquals(titles("week").size, app.list(R.id.trendingView).adapter!!.itemCount)
    }

    @Test
    fun searchOpensAFoundTitleAndListsItAmongRecentSearches() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("search")
        assertTrue(app.activity is SearchActivity)
        app.type("searchEditText", "orbit")
        // "orbit" matches two titles.
        assertEquals(2, app.list(R.id.recyclerView).adapter!!.itemCount)
        // The tap goes to the row that contains the title text, not to the text view itself.
        val opened = app.tapRow(R.id.recyclerView, app.view("Orbit of Ashes"))
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals(1102, opened.getIntExtra("id", 0))

        app.type("searchEditText", "")
        val texts = app.texts()
        // Clearing the query shows recent searches, with the title just opened directly under the
        // heading.
        assertEquals("Orbit of Ashes", texts[texts.indexOf("Recent searches") + 1])
    }

    @Test
    fun aRecentSearchOfAPersonShowsTheirName() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // A person entry is seeded directly into recentSearch, and the screen must show the
        // person's name fetched from /person/3301.
        FirebaseFirestore.getInstance().document("userData/${FirebaseAuth.getInstance().currentUser!!.uid}/userActivities/" +
            "searchActivity/recentSearch/p").set(mapOf("contentId" to "3301", "contentType" to "person", "timestamp" to Timestamp.now()))
        val name = JSONObject(URL(app.tmdb.baseUrl() + "/person/3301").readText()).getString("name")
        assertTrue(app.click("search").texts().contains(name))
    }

    @Test
    fun aSearchWithNoMatchShowsNothing() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("search").type("searchEditText", "zzzz")
        assertEquals(0, app.list(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun profileShowsTheUserAndTheirWatchlist() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseFirestore.getInstance().document("userData/$uid/userContent/userList/watchlistTv/2201")
            .set(mapOf("media_type" to "tv", "createdAt" to Timestamp.now()))
        app.click("Profile")
        val texts = app.texts()
        // The profile shows the display name, the part of the email before the at sign, and the
        // default bio.
        assertTrue(texts.containsAll(listOf("Ann Lee", "ann", "I love Watchify ♥️")))
        assertEquals("1", (app.view("followerTxt") as TextView).text.toString())
        // With one watchlist entry seeded, the empty-watchlist hint must not show.
        assertFalse(texts.contains("Nothing in your watchlist yet: browse trending titles"))

        // The seeded TV entry opens TvShowDetailActivity with id 2201.
        val opened = app.tapRow(R.id.watchlistView, app.list(R.id.watchlistView).getChildAt(0))
        assertEquals("com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity", opened.component!!.className)
        assertEquals(2201, opened.getIntExtra("id", 0))
    }

    @Test
    fun signingOutReturnsToTheLoginScreen() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("Profile").click("action_settings").click("Sign out")
        // Signing out lands on MainActivity with no Firebase user left.
        assertTrue(app.activity is MainActivity)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
