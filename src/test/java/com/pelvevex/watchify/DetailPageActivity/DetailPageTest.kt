/*
 * Robolectric tests of the movie and TV detail pages, the season list and the cast pages. They
 * check the text on screen, the Firestore documents written, and the intents sent outside the app
 * through app.external. Each test signs in through the login screen with signIn, which returns the
 * uid used in expected paths, and then opens a page with open. open passes the title id and an
 * optional type extra. friend seeds another user who has seen, reacted to and rated both the movie
 * 1101 and the show 2201, followed by the signed-in user only when asked, so the pages that list
 * followed viewers have data before they open.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.R
import com.pelvevex.watchify.DetailPageActivity.CastDetails.CastDetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.SeasonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Replaces the whole document with the given fields without waiting for the write.
     */
    private fun set(path: String, vararg data: Pair<String, Any>) = db.document(path).set(mapOf(*data))
    /**
     * Reads a collection's documents from the task's result, which throws if the read has not
     * completed.
     */
    private fun docs(path: String) = db.collection(path).get().result.documents

    private fun App.signIn(): String {
        // Starts from the launch screen and taps loginBtn before signing in, then hands back the
        // new uid.
        start().click("loginBtn").signIn("Ann Lee", "ann@example.com")
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /**
     * The type extra is put even when it is null; the cast page below is opened with "crew".
     */
    private fun App.open(cls: Class<*>, id: Int, type: String? = null) =
        launch(Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("type", type))

    /** A user, followed by Ann when [followed], who watched, enjoyed and rated 4 the movie 1101 and the show 2201. */
    private fun friend(me: String, uid: String, name: String, followed: Boolean) {
        set("userData/$uid", "uid" to uid, "username" to name.lowercase(), "displayName" to name, "profileUrl" to "")
        // Only a followed friend gets a document in the signed-in user's following collection.
        if (followed) set("userData/$me/following/$uid", "userId" to uid)
        // The same seen, reaction 2 and rating 4 documents are written for both titles, so one
        // friend serves both page types.
        for (title in listOf("movie/1101", "tv/2201")) {
            set("contentData/$title/userActivities/seenBy/$uid", "userId" to uid)
            set("contentData/$title/userActivities/reactions/$uid", "reaction" to 2)
            set("contentData/$title/userActivities/userRating/$uid", "rating" to 4)
        }
    }

    @Test
    fun aMovieShowsItsDetailsFromTmdbAndPlaysItsTrailer() = App().use { app ->
        app.signIn()
        app.open(DetailActivity::class.java, 1101)
        // The page must show the title, year, runtime, score, release date, genres, cast and
        // provider names.
        assertTrue(app.texts().containsAll(listOf("The Lantern Keeper's Daughter", "2019", "118 min", "7.4", "2019-10-04",
            "Drama", "Mystery", "Marisol Quenby", "Ines Carrow", "Netflix")))
        app.click("playTrailer")
        // The trailer opens outside the app; the last recorded intent must carry the trailer's
        // watch URL.
        assertEquals("https://www.youtube.com/watch?v=TqISBD5vhvQ", app.external.last().dataString)
    }

    @Test
    fun aShowShowsItsDetailsAndSeasonsAndPlaysItsTrailer() = App().use { app ->
        app.signIn()
        app.open(TvShowDetailActivity::class.java, 2201)
        // The show page also lists its seasons with an episode count for each.
        assertTrue(app.texts().containsAll(listOf("Harbor Lights", "2016", "48 min", "8.0", "2016-09-12", "Drama", "Crime",
            "Season 1", "4 Episode", "Season 2", "Lena Vos", "Netflix")))
        app.click("playTrailer")
        assertEquals("https://www.youtube.com/watch?v=BK4z3OA6oD0", app.external.last().dataString)
    }

    @Test
    fun aSeasonListsItsEpisodes() = App().use { app ->
        app.signIn()
        // Tapping the season image opens SeasonActivity, which must list that season's episode
        // titles.
        app.open(TvShowDetailActivity::class.java, 2201).click("seasonImage")
        assertTrue(app.activity is SeasonActivity)
        assertTrue(app.texts().containsAll(listOf("Season 1", "Low Water", "The Manifest", "Dead Reckoning", "Slack Tide")))
    }

    @Test
    fun aRatingIsSavedAndShownAgain() = App().use { app ->
        val me = app.signIn()
        val bar = app.open(DetailActivity::class.java, 1101).click("addBtn").view("ratingBar") as RatingBar
        // Calls the listener directly with fromUser true, standing for the user choosing 4 stars.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        app.settle()
        // The rating is stored as the number 4 under userRating, keyed by the user's uid.
        assertEquals(4L, db.document("contentData/movie/1101/userActivities/userRating/$me").get().result.getLong("rating"))
        // Reopening the page and the rating sheet must show the saved 4 again.
        app.open(DetailActivity::class.java, 1101).click("addBtn")
        assertEquals(4f, (app.view("ratingBar") as RatingBar).rating)
    }

    @Test
    fun reactionsOfAllUsersGiveThePercentages() = App().use { app ->
        set("contentData/movie/1101/userActivities/reactions/bo", "reaction" to 1)
        set("contentData/movie/1101/userActivities/reactions/cy", "reaction" to 2)
        app.signIn()
        // With bo at reaction 1 and cy at 2, the signed-in user's lovedIt makes three reactions,
        // two of them 1, so the loved share is 2/3, about 66.67%.
        app.open(DetailActivity::class.java, 1101).click("addBtn").click("lovedItBtn")
        val page = (app.activity as DetailActivity).binding
        // The labels must read 66% and 33%, with the fractions cut off, and mixed has no
        // reactions, so it reads 0%.
        assertEquals(listOf("66%", "33%", "0%"), listOf(page.lovedItPercentage, page.enjoyedPercentages, page.mixedPercentages).map { it.text.toString() })
        // The bar's progress is 67, the same 66.67 rounded up rather than cut off like the label.
        assertEquals(67, page.lovedItPBar.progress)
    }

    @Test
    fun theWatchlistButtonAddsThenRemovesTheListDocumentTheMarkAndTheFeedEntry() = App().use { app ->
        val me = app.signIn()
        val paths = listOf("userData/$me/userContent/userList/watchlistTv", "contentData/tv/2201/userActivities/addedBy")
        app.open(TvShowDetailActivity::class.java, 2201).click("watchlistBtn")
        // Each path holds one document: the show's id in the user's watchlistTv, and the user's
        // uid in the show's addedBy.
        assertEquals(listOf("2201", me), paths.map { docs(it).single().id })
        val entry = docs("activityFeed").single()
        // One activityFeed entry records the show id, the user, the watchlist action and the
        // content type.
        assertEquals(listOf("2201", me, "watchlist", "tv"), listOf("id", "userId", "type", "contentType").map { entry.getString(it) })
        app.click("watchlistBtn")
        // A second tap must delete all three: the list document, the addedBy mark and the feed
        // entry.
        assertEquals(listOf(0, 0, 0), (paths + "activityFeed").map { docs(it).size })
    }

    @Test
    fun watchedByShowsFollowedUsersWhoSawTheTitleWithTheirReactionAndRating() = App().use { app ->
        val me = app.signIn()
        friend(me, "bo", "Bo", followed = true)
        friend(me, "cy", "Cy", followed = false)
        // Runs the same checks on the movie page with 1101 and the TV page with 2201.
        for (page in listOf(DetailActivity::class.java, TvShowDetailActivity::class.java)) {
            app.open(page, if (page == DetailActivity::class.java) 1101 else 2201)
            // The label names only bo, the followed viewer.
            assertTrue(app.texts().contains("Watched by bo"))
            val sheet = app.click("watchedByLayout").texts()
            // The sheet row shows reaction 2 as its Enjoyed label and rating 4 with a star, while
            // the unfollowed cy is absent.
            assertTrue(sheet.containsAll(listOf("Bo", "☺️ Enjoyed it", "⭐️ 4")))
            assertFalse(sheet.contains("Cy"))
            // The sheet is dismissed so the next page opens without it.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun sharingToAFriendWritesOneMessageAndTheShareCardShowsTheTitle() = App().use { app ->
        val me = app.signIn()
        friend(me, "bo", "Bo", followed = true)
        // Opens the share sheet, picks a friend with Send, then confirms with sendBtn.
        app.open(TvShowDetailActivity::class.java, 2201).click("shareBtn").click("Send")
        app.click("sendBtn")
        val message = docs("userData/bo/messages").single()
        // The message in bo's messages records the show id, the sender, the type sent and the
        // content type.
        assertEquals(listOf("2201", me, "sent", "tv"), listOf("contentId", "userId", "notificationType", "contentType").map { message.getString(it) })
        // The share card opened from the sender's side must show the shared show's title.
        val card = app.click("Share card").view("conversationView") as ViewGroup
        assertEquals("Harbor Lights", card.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theSeasonShareSendsTheSeasonAfterAnEpisodeWasShared() = App().use { app ->
        val me = app.signIn()
        friend(me, "bo", "Bo", followed = true)
        app.open(TvShowDetailActivity::class.java, 2201).click("seasonImage")
        (app.view("episodeView") as RecyclerView).getChildAt(0).findViewById<View>(R.id.shareBtn).performClick()
        // Settling lets the episode share open its dialog, which is dismissed without sending
        // anything.
        app.settle()
        ShadowDialog.getLatestDialog().dismiss()
        // The toolbar's shareBtn shares the whole season rather than the episode.
        app.activity.findViewById<ViewGroup>(R.id.toolbar).findViewById<View>(R.id.shareBtn).performClick()
        app.settle().click("sendBtn")
        // Only the season share was sent, so there is a single message and its type is sentSeason.
        assertEquals("sentSeason", docs("userData/bo/messages").single().getString("notificationType"))
    }

    @Test
    fun castButtonsActOnlyWhereThePersonHasAnId() = App().use { app ->
        app.signIn()
        val cast = app.open(DetailActivity::class.java, 1101).view("castView") as RecyclerView
        // Tapping the first cast member's poster opens that person's detail page.
        cast.getChildAt(0)!!.findViewById<View>(R.id.poster).performClick()
        app.settle()
        assertTrue(app.texts().contains("Marisol Quenby"))
        app.click("imdbButton")
        // After the IMDb tap, exactly one outside intent is recorded.
        assertEquals("https://www.imdb.com/name/nm9100001/?ref_=tt_ov_st", app.external.single().dataString)
        // Opens crew member 3309 with the "crew" type.
        app.open(CastDetailActivity::class.java, 3309, "crew")
        assertTrue(app.texts().contains("Priya Venkataraman"))
        assertTrue((app.view("movieView") as RecyclerView).adapter!!.itemCount > 0)
        listOf("imdbButton", "instaBtn", "twitterBtn").forEach { app.click(it) }
        // None of the three buttons opens anything for this person, so the count stays at the 1
        // from the earlier tap.
        assertEquals(1, app.external.size)
    }
}
