/*
 * Drives the movie and TV browse screens through App and checks the grid's titles after sort,
 * genre and provider filters. It also checks the error text shown when app.tmdb is stopped, and
 * that tapping a title opens the matching detail screen with that title's id. Each test signs in
 * and launches a screen with browse, then reads the grid's visible rows with grid and taps one
 * with open. startUnsorted runs before every test and clears the shared sort and date globals, so
 * one test's filter cannot reorder the next test's grid.
 */
package com.pelvevex.watchify

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.TMDB.data.api.FROMDATE
import com.pelvevex.watchify.TMDB.data.api.SORT_BY
import com.pelvevex.watchify.TMDB.data.api.TODAYSDATE
import com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivity as BrowseMovies
import com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivityTvShow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Signs in before launching, so the browse screen always starts for a signed-in user; the
     * result is chained straight into click by the tests.
     */
    private fun App.browse(screen: Class<*>) =
        signedIn("Bea", "bea@example.com").launch(Intent(RuntimeEnvironment.getApplication(), screen))

    /**
     * A getter rather than a stored value, so it looks the list up in whatever App.activity is
     * now, which still works after recreate or a tap that changes screens.
     */
    private val App.list get() = activity.findViewById<RecyclerView>(R.id.rv_movie_list)

    /** The titles the grid shows, in its order. */
    private fun App.grid() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    /** A tap on a grid item (its title's parent). */
    private fun App.open(title: String) = apply { (view(title).parent as View).performClick() }.settle()

    @Before
    fun startUnsorted() { // the sort and date bound outlive the screens, and tests share a process
        SORT_BY = ""
        TODAYSDATE = ""
        FROMDATE = ""
    }

    @Test
    fun moviesPageInTheChosenOrderAndATapOpensTheMovie() = App().use { app ->
        app.browse(BrowseMovies::class.java)
        // grid() reads only the rows laid out on screen, so only the head of the default order is
        // compared here.
        assertEquals(listOf("Emberfall", "Dust Between Stars", "The Last Cartographer"), app.grid().take(3))
        // itemCount comes from the adapter and so counts every loaded item, including rows that
        // are not laid out.
        assertEquals(30, app.list.adapter!!.itemCount) // both pages of the stand-in's 30 movies

        app.click("filterBtn").click("Upcoming") // the stand-in's films not yet released, latest first
        // The expected list is rebuilt from stubs/tmdb/data.json. ISO yyyy-MM-dd strings sort the
        // same way as dates, so a release_date equal to today counts as upcoming and a descending
        // string sort puts the latest first.
        val today = LocalDate.now().toString()
        val upcoming = JSONObject(File("stubs/tmdb/data.json").readText()).getJSONArray("movies").let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }.filter { it.getString("release_date") >= today }
        }.sortedByDescending { it.getString("release_date") }
        // The whole list is compared, not a prefix, so every upcoming film must be laid out at
        // once.
        assertEquals(upcoming.map { it.getString("title") }, app.grid())

        app.open(upcoming[0].getString("title"))
        assertTrue(app.activity is DetailActivity)
        // 0 is the default when the extra is missing, so a detail screen opened without an id
        // fails this check.
        assertEquals(upcoming[0].getInt("id"), app.activity.intent.getIntExtra("id", 0))
    }

    @Test
    fun genreAndProviderFiltersNarrowTheMoviesUntilNoneIsLeft() = App().use { app ->
        app.browse(BrowseMovies::class.java).click("filterBtn").click("Documentary")
        assertEquals(listOf("Wild Frequencies", "Below the Salt Flats"), app.grid())

        app.click("HBO Max")
        // Filters stack rather than replace: Documentary keeps two films, and adding HBO Max
        // leaves only the one that matches both.
        assertEquals(listOf("Below the Salt Flats"), app.grid())

        app.click("Animation")
        // A third filter that matches nothing leaves the grid empty.
        assertEquals(emptyList<String>(), app.grid())
        // With the spinner and the error text both gone, an empty result can be told apart from a
        // load that is still running or has failed.
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.progress_bar_popular).visibility)
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.txt_error_popular).visibility)
    }

    @Test
    fun aGenreFilterOutlivesARotation() = App().use { app ->
        app.browse(BrowseMovies::class.java).click("filterBtn").click("Documentary").recreate()
        app.click("filterBtn").click("Latest")
        // The same two documentaries come back reversed, which shows that the genre survived the
        // rebuild and the new sort applied on top of it.
        assertEquals(listOf("Below the Salt Flats", "Wild Frequencies"), app.grid())
    }

    @Test
    fun aListThatCannotLoadShowsTheErrorText() = App().use { app ->
        app.tmdb.stop()
        app.browse(BrowseMovies::class.java)
        assertTrue("Could not load titles" in app.texts())
    }

    @Test
    fun tvShowsSortByFirstAirDateFilterByTvGenreAndOpenTheShow() = App().use { app ->
        app.browse(MainActivityTvShow::class.java).click("filterBtn").click("Latest")
        // Under Latest, TV shows are ordered by first air date, so the newest three shows lead.
        assertEquals(listOf("Mapmakers", "Frontier Parliament", "Kestrel & Finch"), app.grid().take(3))

        app.click("Crime")
        assertEquals(listOf("Harbor Lights", "The Ledger Files"), app.grid())

        app.open("Harbor Lights")
        assertTrue(app.activity is TvShowDetailActivity)
        // 2201 is the id that the other tests also use for Harbor Lights.
        assertEquals(2201, app.activity.intent.getIntExtra("id", 0))
    }
}
