/*
 * Robolectric tests of TV show tracking: searching for shows, opening MainTrackingActivity for a
 * show, and saving a season and episode under userData/uid/tvTracking/id. The season pager fills
 * first and the episode pager after it, so every launch or season swipe goes through loaded before
 * shown reads the pagers or a save is made. progress reads the stored numbers back as Longs to
 * compare with what was shown.
 */
package com.pelvevex.watchify.TvShowTrackActivity

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.EpisodeViewpagerAdapter
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.SeasonViewpagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    /**
     * The !! throws if no user is signed in, so tests sign in before using this.
     */
    private fun tracked(id: Int) = FirebaseFirestore.getInstance().collection("userData")
        .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("tvTracking").document("$id")

    /**
     * Returns the season and episode numbers as Longs, each null where the field is missing.
     */
    private fun progress(id: Int) = tracked(id).get().result.run { listOf(getLong("seasonNumber"), getLong("episodeNumber")) }

    /** The season and episode numbers that the pagers show. */
    private fun App.shown(): List<Int?> {
        val seasons = activity.findViewById<ViewPager2>(R.id.seasonViewPager)
        val episodes = activity.findViewById<ViewPager2>(R.id.episodeViewPager)
        // Maps each pager's current page to its season number and episode number.
        return listOf((seasons.adapter as SeasonViewpagerAdapter).getItemData(seasons.currentItem).seasonNumber,
            (episodes.adapter as EpisodeViewpagerAdapter).getItemData(episodes.currentItem).episodeNumber)
    }

    /** Settles until the episode pager holds the episodes of the season on screen, which load after it. */
    private fun App.loaded(): App {
        // Tries at most 20 settles, then returns anyway, so an unloaded screen fails the assertion
        // that follows instead of hanging.
        repeat(20) {
            val seasons = activity.findViewById<ViewPager2>(R.id.seasonViewPager)
            val episodes = activity.findViewById<ViewPager2>(R.id.episodeViewPager)?.adapter as? EpisodeViewpagerAdapter
            val season = (seasons?.adapter as? SeasonViewpagerAdapter)?.getItemData(seasons.currentItem)?.seasonNumber
            // Loaded means the episode pager's first episode belongs to the season currently
            // shown.
            if (season != null && episodes != null && episodes.itemCount > 0 && episodes.getItemData(0).seasonNumber == season) return this
            settle()
        }
        return this
    }

    /**
     * Starts tracking from the current activity with the show id as the "id" extra, then waits for
     * both pagers.
     */
    private fun App.track(id: Int): App =
        launch(Intent(activity, MainTrackingActivity::class.java).putExtra("id", id)).loaded()

    @Test
    fun aSearchListsTheMatchingShowsAndOpensOne() {
        App().use { app ->
            app.signedIn("Ann Lee", "ann@example.com").click("tvTracking").type("searchEditText", "the")
            assertTrue(app.texts().containsAll(listOf("The Quiet Orbit", "The Ledger Files")))
            assertFalse(app.texts().contains("Harbor Lights"))
            app.click("The Quiet Orbit")
            assertTrue(app.activity is MainTrackingActivity)
            // The tracking screen's first text is the opened show's title.
            assertEquals("The Quiet Orbit", app.texts().first())
        }
    }

    @Test
    fun savingSeason2Episode3PutsTheShowAtTheHeadOfTheRecentList() {
        App().use { app ->
            app.signedIn("Ann Lee", "ann@example.com").click("tvTracking").track(2201).click("saveBtn")
            // The season pager starts on season 1, so one swipe reaches season 2; after its
            // episodes load, two swipes from episode 1 reach episode 3.
            app.track(2205).swipe("seasonViewPager", 1).loaded().swipe("episodeViewPager", 2).click("saveBtn")
            assertEquals(listOf(2L, 3L), progress(2205))
            assertEquals(2205L, tracked(2205).get().result.getLong("tvId"))
            assertTrue(app.activity is TrackingActivity)
            val texts = app.texts()
            // The filter keeps screen order, so the show saved last must come before the one saved
            // earlier.
            assertEquals(listOf("Kestrel & Finch", "S2-E3", "Harbor Lights", "S1-E1"),
                texts.filter { it in listOf("Kestrel & Finch", "S2-E3", "Harbor Lights", "S1-E1") })
            val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            // The entry shows today's date in dd MMM yyyy as its last update.
            assertTrue("Last updated on - $today" in texts)
        }
    }

    @Test
    fun reopeningAShowPreselectsItsSavedEpisode() {
        App().use { app ->
            app.signedIn("Ann Lee", "ann@example.com")
            // createdAt is left for the server to fill.
            tracked(2201).set(hashMapOf("seasonNumber" to 2, "episodeNumber" to 3, "tvId" to 2201,
                "createdAt" to FieldValue.serverTimestamp()))
            app.click("tvTracking").click("Harbor Lights").loaded()
            // The pagers open on the saved season 2, episode 3 rather than the first episode.
            assertEquals(listOf(2, 3), app.shown())
        }
    }

    @Test
    fun aShowNeverTrackedOpensOnItsFirstSeasonAndSavesItsFirstEpisode() {
        App().use { app ->
            // The Quiet Orbit also has specials (season 0), which the pager leaves out.
            app.signedIn("Ann Lee", "ann@example.com").track(2202)
            // The pagers open on season 1, episode 1.
            assertEquals(listOf(1, 1), app.shown())
            app.click("saveBtn")
            // An untouched save stores season 1, episode 1.
            assertEquals(listOf(1L, 1L), progress(2202))
        }
    }

    @Test
    fun anUntouchedSaveKeepsTheEpisodeReopenedInTheFirstSeason() {
        App().use { app ->
            app.signedIn("Ann Lee", "ann@example.com")
            // The saved document has no createdAt field.
            tracked(2203).set(hashMapOf("seasonNumber" to 1, "episodeNumber" to 3, "tvId" to 2203))
            app.track(2203)
            // The pagers must reopen on episode 3 of season 1.
            assertEquals(listOf(1, 3), app.shown())
            app.click("saveBtn")
            // Saving without touching the pagers must keep episode 3 rather than fall back to
            // episode 1.
            assertEquals(listOf(1L, 3L), progress(2203))
        }
    }
}
