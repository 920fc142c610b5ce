package com.pelvevex.watchify.DetailPageActivity.Conversations

import android.content.Intent
import android.widget.TextView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.ConversationActivity
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.EditConversation
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val db get() = FirebaseFirestore.getInstance()
    private fun set(path: String, vararg data: Pair<String, Any>) = db.document(path).set(mapOf(*data))
    private fun docs(path: String) = db.collection(path).get().result.documents
    private val posts = "contentData/movie/1101/userActivities/userConversations"

    private fun App.me(): String {
        signedIn("Ann Lee", "ann@example.com")
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun App.open(cls: Class<*>, id: Int) = launch(Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id))

    /** A text post by Bo on the movie 1101, made at [seconds]. */
    private fun post(id: String, text: String, seconds: Long) {
        set("userData/bo", "username" to "bo", "profileUrl" to "")
        set("$posts/$id", "content" to text, "contentUrl" to "", "contentType" to "text", "contentId" to "1101",
            "postId" to id, "userId" to "bo", "createdAt" to Timestamp(seconds, 0))
    }

    @Test
    fun postsAreListedNewestFirstAndASecondUsersLikeShowsTwoLikesAndNotifiesTheAuthor() = App().use { app ->
        post("p1", "Slow start", 1_600_000_000)
        post("p2", "Loved the ending", 1_700_000_000)
        set("$posts/p2/likes/cy", "createdAt" to Timestamp(1_700_000_100, 0))
        val me = app.me()
        val texts = app.open(DetailActivity::class.java, 1101).texts()
        assertTrue(texts.indexOf("Loved the ending") in 0 until texts.indexOf("Slow start"))
        assertTrue(texts.contains("1 like"))

        app.click("Like post")
        assertTrue(app.texts().contains("2 like"))
        assertTrue(db.document("userData/$me/userContent/likedPosts/conversations/p2").get().result.exists())
        assertEquals("like", docs("userData/bo/notifications").single().getString("type"))
        app.click("Like post")
        assertTrue(app.texts().contains("1 like"))
        assertEquals(0, docs("userData/bo/notifications").size)
    }

    @Test
    fun theAuthorPostsEditsAndDeletesAPostAndAnEmptyEditIsRefused() = App().use { app ->
        app.me()
        app.open(DetailActivity::class.java, 1101).click("addConversation").type("content", "First thoughts").click("postBtn")
        assertTrue(app.activity is DetailActivity && app.texts().contains("First thoughts"))

        app.click("moreBtn").click("editBtn")
        assertTrue(app.activity is EditConversation)
        assertEquals("First thoughts", (app.view("content") as TextView).text.toString())
        app.type("content", "").click("postBtn")
        assertEquals("Write something", app.toast())
        assertTrue(app.activity is EditConversation)
        app.type("content", "Second thoughts").click("postBtn")
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("Second thoughts", docs(posts).single().getString("content"))
        assertTrue(app.texts().contains("Second thoughts"))

        app.click("moreBtn").click("delete_button")
        assertFalse(app.texts().contains("Second thoughts"))
        assertEquals(0, docs(posts).size)
    }

    @Test
    fun aCommentAddedToAPostAppearsInItsList() = App().use { app ->
        post("p1", "Loved the ending", 1_700_000_000)
        val me = app.me()
        app.open(DetailActivity::class.java, 1101).click("cmtBtn")
        assertTrue(app.activity is ConversationActivity)
        assertTrue(app.texts().containsAll(listOf("bo", "Loved the ending")))

        app.type("commentTxt", "Same here").click("sendBtn")
        assertTrue(app.texts().containsAll(listOf("ann", "Same here")))
        assertEquals(me, docs("$posts/p1/comments").single().getString("userId"))
    }

    @Test
    fun aReplyShowsTheTimeItWasMade() = App().use { app ->
        post("p1", "Loved the ending", 1_700_000_000)
        set("$posts/p1/comments/c1", "comment" to "What a twist", "userId" to "bo", "contentId" to "1101", "commentId" to "c1",
            "postId" to "p1", "commentOwner" to "bo", "createdAt" to Timestamp(1_700_000_000, 0))
        app.me()
        app.open(DetailActivity::class.java, 1101).click("cmtBtn").click("Reply").type("replyTxt", "Agreed").click("postBtn")
        assertTrue(app.activity is ConversationActivity)
        val texts = app.texts()
        assertTrue(texts.containsAll(listOf("@bo Agreed", SimpleDateFormat("dd EE yyyy", Locale.ENGLISH).format(Date()))))
        assertFalse(texts.contains("Just now"))
    }

    @Test
    fun aShowsPostsLikesCommentsAndRepliesStayUnderTheTvPath() = App().use { app ->
        app.me()
        app.open(TvShowDetailActivity::class.java, 2201).click("addConversation").type("content", "Pilot was great").click("postBtn")
        app.click("Like post").click("moreBtn").click("editBtn")
        assertEquals("Pilot was great", (app.view("content") as TextView).text.toString())
        assertTrue(app.texts().contains("Harbor Lights"))
        app.back()
        ShadowDialog.getLatestDialog().dismiss()
        app.click("cmtBtn").type("commentTxt", "Agreed").click("sendBtn").click("Reply").type("replyTxt", "Me too").click("postBtn")
        assertTrue(app.texts().containsAll(listOf("Pilot was great", "Agreed", "@ann Me too")))

        val post = "contentData/tv/2201/userActivities/userConversations/" + docs("contentData/tv/2201/userActivities/userConversations").single().id
        assertEquals(1, docs("$post/likes").size)
        assertEquals("Me too", docs("$post/comments/${docs("$post/comments").single().id}/replies").single().getString("reply"))
        assertEquals(0, docs("contentData/movie/2201/userActivities/userConversations").size)
    }
}
