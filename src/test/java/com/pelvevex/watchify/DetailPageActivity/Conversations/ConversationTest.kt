/*
 * Robolectric tests of the conversation feature on a title's detail page: posts, likes, edits,
 * comments and replies. Each test seeds Firestore documents under the movie 1101's
 * userConversations collection through set and post, signs in with me, opens a detail activity
 * with open, and then drives the screen through App. Each test then checks both the text on screen
 * and the documents written. The thread helper also records likes by the signed-in user, so me
 * must run first to supply the uid it writes under. Written data is read back with docs, which
 * takes the get task's result at once.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import com.pelvevex.watchify.R
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.ConversationActivity
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.EditConversation
import com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter.CommentAdapter
import com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter.ReplyAdapter
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
    /**
     * A getter rather than a stored value, so each use asks FirebaseFirestore for its current
     * instance.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Writes the pairs as the fields of one document, replacing it; the returned task is not
     * awaited.
     */
    private fun set(path: String, vararg data: Pair<String, Any>) = db.document(path).set(mapOf(*data))
    /**
     * Task.result throws if the read has not completed, so this only works where the read finishes
     * before it is taken.
     */
    private fun docs(path: String) = db.collection(path).get().result.documents
    /**
     * Path of the movie 1101's posts; comments, replies and likes sit in subcollections below each
     * post.
     */
    private val posts = "contentData/movie/1101/userActivities/userConversations"

    /**
     * The !! fails the test at once if signing in left no current user.
     */
    private fun App.me(): String {
        signedIn("Ann Lee", "ann@example.com")
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /**
     * The title id travels as the "id" extra of the launch intent.
     */
    private fun App.open(cls: Class<*>, id: Int) = launch(Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id))

    /** A text post by Bo on the movie 1101, made at [seconds]. */
    private fun post(id: String, text: String, seconds: Long) {
        set("userData/bo", "username" to "bo", "profileUrl" to "")
        set("$posts/$id", "content" to text, "contentUrl" to "", "contentType" to "text", "contentId" to "1101",
            "postId" to id, "userId" to "bo", "createdAt" to Timestamp(seconds, 0))
    }

    /**
     * p2 is newer than p1 and starts with one like from cy, so the count can be seen going from 1
     * to 2 and back.
     */
    @Test
    fun postsAreListedNewestFirstAndASecondUsersLikeShowsTwoLikesAndNotifiesTheAuthor() = App().use { app ->
        post("p1", "Slow start", 1_600_000_000)
        post("p2", "Loved the ending", 1_700_000_000)
        set("$posts/p2/likes/cy", "createdAt" to Timestamp(1_700_000_100, 0))
        val me = app.me()
        val texts = app.open(DetailActivity::class.java, 1101).texts()
        // indexOf gives -1 for a missing text and the range starts at 0, so this passes only if
        // both posts show with p2 above p1.
        assertTrue(texts.indexOf("Loved the ending") in 0 until texts.indexOf("Slow start"))
        assertTrue(texts.contains("1 like"))
        // Date takes milliseconds, so 1_700_000_000_000 is p2's createdAt of 1_700_000_000
        // seconds, formatted in the default time zone.
        assertTrue(texts.contains(SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH).format(Date(1_700_000_000_000))))

        // Liking p2 must raise it to 2 likes, mark it in the liker's likedPosts, and leave bo, its
        // author, one like notification carrying the liker's uid.
        app.click("Like post")
        assertTrue(app.texts().contains("2 like"))
        assertTrue(db.document("userData/$me/userContent/likedPosts/conversations/p2").get().result.exists())
        assertEquals("like", docs("userData/bo/notifications").single().getString("type"))
        assertEquals(me, docs("userData/bo/notifications").single().getString("user_id"))
        // A second tap unlikes: the count falls back to 1 and the notification is removed, leaving
        // bo none.
        app.click("Like post")
        assertTrue(app.texts().contains("1 like"))
        assertEquals(0, docs("userData/bo/notifications").size)
    }

    @Test
    fun theAuthorPostsEditsAndDeletesAPostAndAnEmptyEditIsRefused() = App().use { app ->
        app.me()
        // Posting returns to the detail page, where the new post is listed.
        app.open(DetailActivity::class.java, 1101).click("addConversation").type("content", "First thoughts").click("postBtn")
        assertTrue(app.activity is DetailActivity && app.texts().contains("First thoughts"))

        // The edit screen opens filled with the post's current text.
        app.click("moreBtn").click("editBtn")
        assertTrue(app.activity is EditConversation)
        assertEquals("First thoughts", (app.view("content") as TextView).text.toString())
        // An emptied text is refused with a toast and the edit screen stays open.
        app.type("content", "").click("postBtn")
        assertEquals("Write something", app.toast())
        assertTrue(app.activity is EditConversation)
        app.type("content", "Second thoughts").click("postBtn")
        // The latest dialog is dismissed before the stored post is read back; it must now hold the
        // new text and still be the only post.
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("Second thoughts", docs(posts).single().getString("content"))
        assertTrue(app.texts().contains("Second thoughts"))

        // Deleting removes the post from both the screen and Firestore.
        app.click("moreBtn").click("delete_button")
        assertFalse(app.texts().contains("Second thoughts"))
        assertEquals(0, docs(posts).size)
    }

    @Test
    fun aCommentAddedToAPostAppearsInItsList() = App().use { app ->
        post("p1", "Loved the ending", 1_700_000_000)
        val me = app.me()
        // cmtBtn opens the post's conversation, which shows the author's username and the post
        // text.
        app.open(DetailActivity::class.java, 1101).click("cmtBtn")
        assertTrue(app.activity is ConversationActivity)
        assertTrue(app.texts().containsAll(listOf("bo", "Loved the ending")))

        // The new comment shows the commenter's username, and its stored userId is the signed-in
        // uid.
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
        // Reply is tapped on c1's row; the reply is shown with @ and the comment owner's username
        // in front of its text.
        app.open(DetailActivity::class.java, 1101).click("cmtBtn").click("Reply").type("replyTxt", "Agreed").click("postBtn")
        assertTrue(app.activity is ConversationActivity)
        val texts = app.texts()
        // Date() is now, so the reply must show today's date in dd MMM yyyy rather than a relative
        // label.
        assertTrue(texts.containsAll(listOf("@bo Agreed", SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date()))))
        assertFalse(texts.contains("Just now"))
    }

    @Test
    fun anEditedPostKeepsTheTimeItWasMade() = App().use { app ->
        val me = app.me()
        set("$posts/p1", "content" to "First", "contentUrl" to "", "contentType" to "text", "contentId" to "1101",
            "postId" to "p1", "userId" to me, "createdAt" to Timestamp(1_600_000_000, 0))
        app.open(DetailActivity::class.java, 1101).click("moreBtn").click("editBtn").type("content", "Second").click("postBtn")
        val post = db.document("$posts/p1").get().result
        // The content changes while createdAt keeps its 1_600_000_000 seconds, so an edit must not
        // overwrite the creation time.
        assertEquals(listOf("Second", "1600000000"), listOf(post.getString("content"), post.getTimestamp("createdAt")!!.seconds.toString()))
    }

    /** Bo's comments c1 and c2 on his post p1 (with replies r1 and r2 on c1), made at [seconds]; Ann liked c1 and r1. */
    private fun thread(me: String, seconds: Long) {
        post("p1", "Loved the ending", seconds)
        // Both comments belong to bo; only c1 gets a like from me below, which leaves c2 as the
        // unliked comment.
        for (c in listOf("c1", "c2")) set("$posts/p1/comments/$c", "comment" to "Comment $c", "userId" to "bo", "contentId" to "1101",
            "commentId" to c, "postId" to "p1", "commentOwner" to "bo", "createdAt" to Timestamp(seconds, 0))
        // The replies name gone as commentOwner, an id with no userData document.
        for (r in listOf("r1", "r2")) set("$posts/p1/comments/c1/replies/$r", "reply" to "Reply $r", "userId" to "bo", "contentId" to "1101",
            "commentId" to "c1", "postId" to "p1", "replyId" to r, "commentOwner" to "gone", "createdAt" to Timestamp(seconds, 0))
        set("$posts/p1/comments/c1/likes/$me", "createdAt" to Timestamp(seconds, 0))
        set("$posts/p1/comments/c1/replies/r1/likes/$me", "createdAt" to Timestamp(seconds, 0))
    }

    @Test
    fun commentsShowTheirMonthAndOwnLikeAndALikeNotifiesWithTheLiker() = App().use { app ->
        val me = app.me()
        thread(me, 1_700_000_000)
        app.open(DetailActivity::class.java, 1101).click("cmtBtn")
        // Comments show their date as dd MMM yyyy, here for 1_700_000_000 seconds.
        assertTrue(app.texts().contains(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(1_700_000_000_000))))
        val list = app.view("recyclerView") as RecyclerView
        // The holder at position 0 shows c1, which me liked; binding it to position 1 imitates
        // recycling it for c2.
        val row = list.findViewHolderForAdapterPosition(0) as CommentAdapter.MyViewHolder
        (list.adapter as CommentAdapter).bindViewHolder(row, 1) // the row recycled for the unliked c2
        app.settle()
        // The like tint must not stay red from c1 once the row shows the unliked c2.
        assertNotEquals(ContextCompat.getColor(app.activity, R.color.red), row.binding.likeBtn.iconTint!!.defaultColor)
        // The tap must act on c2 as a new like, so bo gets exactly one notification naming me;
        // acting on the already liked c1 would not add one.
        row.binding.likeBtn.performClick()
        app.settle()
        assertEquals(me, docs("userData/bo/notifications").single().getString("user_id"))
    }

    @Test
    fun repliesShowTheirTextAndOwnLike() = App().use { app ->
        val me = app.me()
        thread(me, 1_700_000_000)
        app.open(DetailActivity::class.java, 1101).click("cmtBtn")
        val list = app.view("rView") as RecyclerView
        // Same recycling check on the reply list: r1 is liked, r2 is not.
        val row = list.findViewHolderForAdapterPosition(0) as ReplyAdapter.MyViewHolder
        (list.adapter as ReplyAdapter).bindViewHolder(row, 1) // the row recycled for the unliked r2
        app.settle()
        assertNotEquals(ContextCompat.getColor(app.activity, R.color.red), row.binding.likeBtn.iconTint!!.defaultColor)
        // r2's text must still appear although its comment owner has no userData document.
        assertTrue(app.texts().contains("Reply r2")) // its comment's owner has no profile
    }

    @Test
    fun aShowsPostsLikesCommentsAndRepliesStayUnderTheTvPath() = App().use { app ->
        app.me()
        // The TV page for show 2201 uses the same conversation flow as the movie page.
        app.open(TvShowDetailActivity::class.java, 2201).click("addConversation").type("content", "Pilot was great").click("postBtn")
        // The edit screen opened from a show's post holds the post text and also shows the show's
        // title.
        app.click("Like post").click("moreBtn").click("editBtn")
        assertEquals("Pilot was great", (app.view("content") as TextView).text.toString())
        assertTrue(app.texts().contains("Harbor Lights"))
        // Going back from the edit screen leaves a dialog open, which is dismissed before the
        // comment flow continues.
        app.back()
        ShadowDialog.getLatestDialog().dismiss()
        app.click("cmtBtn").type("commentTxt", "Agreed").click("sendBtn").click("Reply").type("replyTxt", "Me too").click("postBtn")
        // The reply is prefixed with @ann because the comment it answers is the signed-in user's
        // own.
        assertTrue(app.texts().containsAll(listOf("Pilot was great", "Agreed", "@ann Me too")))

        // Builds the post's path from the id of the single stored post.
        val post = "contentData/tv/2201/userActivities/userConversations/" + docs("contentData/tv/2201/userActivities/userConversations").single().id
        assertEquals(1, docs("$post/likes").size)
        assertEquals("Me too", docs("$post/comments/${docs("$post/comments").single().id}/replies").single().getString("reply"))
        // Nothing may be written under the movie path with the same id 2201.
        assertEquals(0, docs("contentData/movie/2201/userActivities/userConversations").size)
    }
}
