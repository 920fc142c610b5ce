/*
 * Seeds Firestore's cineFeed and watchifyClips collections, signs in, and walks the CineReel feed,
 * its row adapters, the clip pager and the chatbot. It checks what each row binds, where each tap
 * leads and which documents a like or an add writes. post stores a feed document with a createdAt
 * Timestamp given in seconds, and the feed is expected to list posts newest first by that field;
 * article and card seed the two row types that several tests share. row scrolls a position into
 * view before reading it, because RecyclerView only holds view holders for laid-out positions.
 * rebound binds one holder twice to mimic a recycled row.
 */
package com.pelvevex.watchify

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.CineReelActivity.Adapter
import com.pelvevex.watchify.CineReelActivity.CineHomeAdapter
import com.pelvevex.watchify.CineReelActivity.CineList
import com.pelvevex.watchify.CineReelActivity.CineReelActivity
import com.pelvevex.watchify.CineReelActivity.WebViewActivity
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.WatchifyClips.WatchifyClipActivity
import com.pelvevex.watchify.watchifyChatBot.ChatBotActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CineReelTest {
    private val db get() = FirebaseFirestore.getInstance()

    /**
     * createdAt goes first in mapOf, so a createdAt pair passed in fields would replace it, since
     * the last duplicate key wins.
     */
    private fun post(id: String, seconds: Long, vararg fields: Pair<String, Any>) =
        db.document("cineFeed/$id").set(mapOf("createdAt" to Timestamp(seconds, 0), *fields))

    /**
     * The article post has viewType 1, and its articleUrl is what the web view is expected to
     * load.
     */
    private fun article() = post("a", 300, "viewType" to 1L, "title" to "Festival opens",
        "articleUrl" to "https://news.example.com/festival")

    /**
     * The card post has viewType 2 and points at movie 1101, whose overview the row fetches by
     * contentId.
     */
    private fun card() = post("b", 200, "viewType" to 2L, "contentId" to 1101L, "contentType" to "movie",
        "chipText" to "New", "subTitle" to "Now streaming")

    /** The row at this position of the list, scrolled into view. */
    private fun App.row(list: RecyclerView, position: Int): View {
        // The position must be scrolled to and laid out before its holder exists; otherwise the !!
        // below fails the test.
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun App.tap(view: View): App { view.performClick(); return settle() }

    /** A row of this type bound to the first post and then, as a recycled row is, to the second. */
    private fun App.rebound(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, type: Int): View {
        // The FrameLayout serves only as the parent passed to createViewHolder. Binding position 0
        // and then position 1 on the same holder checks that the second bind undoes whatever the
        // first one showed.
        val holder = adapter.createViewHolder(FrameLayout(activity), type)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        settle()
        return holder.itemView
    }

    @Test
    fun theFeedShowsEachRowTypeNewestFirstAndALikeTogglesItsDocument() = App().use { app ->
        post("d", 50, "viewType" to 4L)
        post("c", 100, "viewType" to 3L, "contentId" to 2201L, "contentType" to "tv",
            "date" to Timestamp(1767873600, 0), "subTitle" to "Season 2")
        article()
        card()
        app.signedIn("Ann Lee", "ann@example.com")
        // The home articleView pager holds all four posts, whatever their type.
        assertEquals(4, app.activity.findViewById<ViewPager2>(R.id.articleView).adapter!!.itemCount)

        app.click("cineView")
        assertTrue(app.activity is CineReelActivity)
        val feed = app.activity.findViewById<RecyclerView>(R.id.cineReelView)
        assertEquals(listOf(1, 2, 3, 4), (0 until 4).map { feed.adapter!!.getItemViewType(it) })
        val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
        assertEquals("Festival opens", text(app.row(feed, 0), R.id.title))
        // The expected overview is read from app.tmdb's /movie/1101, so the card must show the
        // TMDB overview of its contentId.
        val movie = JSONObject(URL(app.tmdb.baseUrl() + "/movie/1101").readText())
        val card = app.row(feed, 1)
        assertEquals(movie.getString("overview"), text(card, R.id.overviewTxt))
        assertEquals("New", text(card, R.id.chip))
        val upcoming = app.row(feed, 2)
        assertEquals("Season 2", text(upcoming, R.id.subTitle))
        // date2 is expected to show the two-digit day taken from the post's date Timestamp.
        assertEquals("08", text(upcoming, R.id.date2))

        // Each like is a document under the post's likes subcollection, keyed by the signed-in
        // user's uid.
        val like = db.document("cineFeed/b/likes/${FirebaseAuth.getInstance().currentUser!!.uid}")
        val likeBtn = app.row(feed, 1).findViewById<MaterialButton>(R.id.likeBtn)
        // The first tap must create the like document and the second must delete it.
        app.tap(likeBtn)
        assertTrue(like.get().result.exists())
        app.tap(likeBtn)
        assertFalse(like.get().result.exists())
    }

    @Test
    fun aRecycledRowHidesTheChipAndSubtitleThatItsNewPostLacks() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com")
        // The second post has empty chipText and subTitle, while the first has both filled.
        val posts = listOf(CineList(2, "b", 1101, "movie", Timestamp(200, 0), chipText = "New", subTitle = "Now streaming"),
            CineList(2, "e", 1102, "movie", Timestamp(100, 0), chipText = "", subTitle = ""))
        val card = app.rebound(Adapter(posts), 2)
        // After the rebind, the chip and subtitle that the first post showed must be hidden for
        // the second post.
        assertEquals(View.GONE, card.findViewById<View>(R.id.chip).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.subTitle).visibility)
        // The same posts with viewType 1 check the home adapter's chip in the same way.
        val home = app.rebound(CineHomeAdapter(posts.map { it.copy(viewType = 1) }), 1)
        assertEquals(View.GONE, home.findViewById<View>(R.id.chip).visibility)
    }

    @Test
    fun anArticleOpensInTheWebViewAndACardOpensItsTitle() = App().use { app ->
        article()
        card()
        app.signedIn("Ann Lee", "ann@example.com").click("cineView")
        val feed = app.activity.findViewById<RecyclerView>(R.id.cineReelView)
        // Tapping the article row's layout opens WebViewActivity; lastLoadedUrl comes from
        // Robolectric's WebView shadow.
        app.tap(app.row(feed, 0).findViewById(R.id.layout))
        assertTrue(app.activity is WebViewActivity)
        assertEquals("https://news.example.com/festival",
            shadowOf(app.activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        app.back()
        // This click is not settled, so DetailActivity is never created; its intent is read from
        // the shadow's started-activity queue instead.
        app.row(feed, 1).findViewById<View>(R.id.layout).performClick()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals(1101, opened.getIntExtra("id", 0))
    }

    @Test
    fun clipsPlayNewestFirstWithMuteForAllAndAddToTheWatchlist() = App().use { app ->
        val clip = { id: String, seconds: Long, contentId: Long, type: String ->
            db.document("watchifyClips/$id").set(mapOf("viewType" to 1L, "contentId" to contentId,
                "contentType" to type, "videoUrl" to app.tmdb.baseUrl() + "/$id.mp4", "createdAt" to Timestamp(seconds, 0)))
        }
        // The clip with the later createdAt, new at 200, pages first, so page 0 is movie 1101 and
        // page 1 is TV show 2201.
        clip("old", 100, 2201, "tv")
        clip("new", 200, 1101, "movie")
        app.signedIn("Ann Lee", "ann@example.com").click("cineView").click("clip")
        assertTrue(app.activity is WatchifyClipActivity)
        val pager = app.activity.findViewById<ViewPager2>(R.id.clipsViewPager)
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        val page = { position: Int ->
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView }
        val volume = { position: Int -> page(position).findViewById<PlayerView>(R.id.playerView).player!!.volume }

        assertEquals("The Lantern Keeper's Daughter", page(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(1f, volume(0))
        app.tap(page(0).findViewById(R.id.soundButton))
        // Muting page 0 sets its player's volume from 1 to 0.
        assertEquals(0f, volume(0))

        pager.setCurrentItem(1, false)
        app.settle()
        assertEquals("Harbor Lights", page(1).findViewById<TextView>(R.id.title).text.toString())
        // Page 1 starts muted, so the mute setting carries over to every clip; tapping again
        // unmutes it.
        assertEquals(0f, volume(1))
        app.tap(page(1).findViewById(R.id.soundButton))
        assertEquals(1f, volume(1))

        app.tap(page(1).findViewById(R.id.addBtn))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Adding the TV clip writes its contentId under the user's watchlistTv collection.
        assertTrue(db.document("userData/$uid/userContent/userList/watchlistTv/2201").get().result.exists())
    }

    @Test
    fun theChatShowsTheMessageAndTheAnswerButSendsNoBlankMessage() = App().use { app ->
        app.signedIn("Ann Lee", "ann@example.com").click("chatbot")
        assertTrue(app.activity is ChatBotActivity)
        val chat = app.activity.findViewById<RecyclerView>(R.id.chatRecyclerView)
        // A message of spaces only adds no row to the chat.
        app.type("editTextMessage", "   ").click("buttonSend")
        assertEquals(0, chat.adapter!!.itemCount)

        app.type("editTextMessage", "Hello").click("buttonSend")
        // The user's message and the bot's fixed echo reply both appear.
        assertTrue(app.texts().containsAll(listOf("Hello",
            "Chatbot: Thank you for saying 'Hello'. I'm just a simple chatbot!")))
    }
}
