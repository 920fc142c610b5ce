/*
 * Lets the signed-in user write a reply to one comment on a conversation post. onCreate reads the
 * comment, post and content ids from the launching intent and shows the text being replied to. It
 * then looks up the comment author's username in userData, and once that lookup returns it focuses
 * the reply box and raises the keyboard. The post button rejects empty text and calls uploadData,
 * which writes one new document under that comment's replies collection and closes the screen when
 * the write succeeds.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ActivityReplyBinding
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class Reply : AppCompatActivity() {
    /**
     * Inflated in onCreate before any listener is attached, and read again in uploadData for the
     * typed reply text.
     */
    private lateinit var binding:ActivityReplyBinding
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // Change status bar color

        // statusBarColor below takes effect only while translucent status is off and system bar
        // backgrounds are drawn, which the two flag calls ensure.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Change the status bar color to black
        window.statusBarColor = resources.getColor(R.color.black)

        val commentId=intent.getStringExtra("commentId").toString()
        // The "userId" extra is the comment's author, not the person replying; the reply's own
        // author is USER_ID, passed in at the post button.
        val commentOwner=intent.getStringExtra("userId").toString()
        val postId=intent.getStringExtra("postId").toString()
        val contentId=intent.getStringExtra("contentId").toString()

        val replyContent=intent.getStringExtra("replyContent").toString()
        // Shows the text being replied to, read from the "replyContent" extra.
        binding.reply2Txt.setText(replyContent)
        binding.backBtn.setOnClickListener {
            finish()
        }

        val firestore = FirebaseFirestore.getInstance()
        // The username label and the keyboard appear only if this read succeeds and the document
        // exists; otherwise the user must tap the reply box to start typing.
        firestore.collection("userData").document(commentOwner)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document.exists()) {

                        binding.username.text ="@"+document.get("username")

                        binding.replyTxt.apply {
                            // showSoftInput acts on the focused view, so focus is requested first.
                            requestFocus()
                            val inputMethodManager =
                                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(
                                this,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        }
                    }
                }
            }


        binding.postBtn.setOnClickListener {
            // isEmpty only rejects zero-length text, so a reply made only of spaces passes this
            // check.
            if (TextUtils.isEmpty(binding.replyTxt.text.toString()))
            {
                Toast.makeText(applicationContext,"field is required", Toast.LENGTH_SHORT).show()
            }
            else{
                uploadData(commentId, USER_ID, commentOwner,contentId,postId)
            }
        }
    }

    private fun uploadData(commentId: String, userId: String, commentOwner: String,contentId: String,postId: String) {

        val firestore = FirebaseFirestore.getInstance()
        // The path is
        // contentData/CONTENT_TYPE/contentId/userActivities/userConversations/postId/comments/commentId/replies,
        // so the ids must match the ones the comment was stored under.
        val collectionReference = firestore.collection("contentData")
            .document(CONTENT_TYPE).collection(contentId)
            .document("userActivities").collection("userConversations")
            .document(postId).collection("comments").document(commentId)
            .collection("replies")
        // document() with no argument picks a random id on the client, so replyId is known before
        // the write and is also stored inside the document.
        val replyRef=collectionReference.document()
        val replyId=replyRef.id
        // createdAt is a server timestamp that Firestore fills in when the write lands, not the
        // device clock.
        val reply = hashMapOf(
            "contentId" to contentId,
            "commentOwner" to commentOwner,
            "userId" to userId,
            "reply" to binding.replyTxt.text.toString(),
            "createdAt" to FieldValue.serverTimestamp(),
            "replyId" to replyId,
            "commentId" to commentId,
            "postId" to postId
        )
        replyRef.set(reply)
            .addOnSuccessListener {
                // The box is cleared and the screen closed only on success; on failure the typed
                // text stays on screen.
                binding.replyTxt.text.clear()
                finish()
            }
            .addOnFailureListener { e ->

            }
    }
}
