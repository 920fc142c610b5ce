/*
 * Edits the text of one stored conversation post for a title, named by the "id" and "post_id"
 * extras. At start it reads the post from Firestore under
 * contentData/CONTENT_TYPE/id/userActivities/userConversations/postId, fills the input with its
 * text and enables posting. In parallel, a Volley request fetches the title's name from TMDB for
 * the header. Locals declared in onCreate carry the loaded values from the Firestore callback to
 * the post button's click handler. When post is tapped with non-empty text, uploadData writes the
 * edited text back with the kept metadata and closes the screen on success.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityEditDiscussionBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE

class EditConversation : AppCompatActivity() {
    private lateinit var binding : ActivityEditDiscussionBinding
    private lateinit var mAuth: FirebaseAuth
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDiscussionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras must be present, because a missing one makes !! throw and the activity fails
        // at start.
        val id = intent.getStringExtra("id")!!
        val postId = intent.getStringExtra("post_id")!!
        mAuth = FirebaseAuth.getInstance()
        // This is read once at creation. If no user is signed in it stays null, and the string
        // template in uploadData saves it as the text "null".
        var currentUserId = mAuth.currentUser?.uid

        binding.contentTitle.visibility = View.GONE
        // The TMDB reply sets this value, which is only shown in the header and never written to
        // Firestore.
        var title = ""
        var contentText = ""
        var contentType = "text"
        var contentUrl = ""
        // Firestore resolves this placeholder to the server's time on write. A stored createdAt
        // from the load replaces it.
        var createdAt: Any = FieldValue.serverTimestamp()


        // Set status bar color

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.black)
        }


        // Loads the post being edited. contentUrl, contentType and createdAt are kept from it so
        // the save writes them back unchanged. Posting waits for this load.
        binding.postBtn.isEnabled = false
        FirebaseFirestore.getInstance().collection("contentData").document(CONTENT_TYPE).collection(id).document("userActivities").collection("userConversations").document(postId).get().addOnCompleteListener(
            OnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Any successful read enables posting, even when the document is missing. A
                    // failed read leaves the button disabled for the life of the screen.
                    binding.postBtn.isEnabled = true
                    val document = task.result
                    if (document.exists()) {
                        // A missing field becomes the text "null" here and in the two templates
                        // below. For example, an absent contentUrl is saved back as "null", not as
                        // an empty string.
                        contentText = document["content"].toString()
                        contentUrl = "${document["contentUrl"]}"
                        contentType = "${document["contentType"]}"
                        // The elvis operator keeps the server-time placeholder only when the
                        // stored post has no createdAt.
                        createdAt = document["createdAt"] ?: createdAt
                        binding.content.setText(contentText)
                        // Focus comes first so that the implicit show request has a focused view
                        // to open the keyboard for.
                        binding.content.requestFocus()

                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding.content, InputMethodManager.SHOW_IMPLICIT)

                    }
                }
            })

        val queue = Volley.newRequestQueue(this)
        // The path is BASE_URL, then the content type, then the title id.
        val url = "$BASE_URL/$CONTENT_TYPE/$id?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            Response.Listener { response ->
                try {
                    // TMDB names shows with original_name and films with original_title, so the
                    // key follows CONTENT_TYPE.
                    title = response.getString(if (CONTENT_TYPE == "tv") "original_name" else "original_title")
                    binding.titleName.text = title

                } catch (e: JSONException) {
                    // A missing key leaves title empty and the header text as it was laid out.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error -> error.printStackTrace() })
        queue.add(jsonObjectRequest)

        binding.backBtn.setOnClickListener(View.OnClickListener {
            finish()
        })


        binding.postBtn.setOnClickListener {
            // Only an empty field is refused. Text made only of spaces passes and is saved.
            if(TextUtils.isEmpty(binding.content.text.toString())){
                Toast.makeText(applicationContext, "Write something", Toast.LENGTH_SHORT).show()
            }else{
                // The lambda reads contentType, contentUrl and createdAt when clicked, after the
                // Firestore load. For a new post, which has no document, they are still "text", an
                // empty string and the server time, and get saved that way.
                uploadData(id,currentUserId,postId, contentType ,contentUrl, postId, createdAt)
            }
        }




    }
    private fun uploadData(
        id: String,
        currentUserId : String?,
        postId : String,
        contentType: String,
        contentUrl: String,
        contentId: String,
        createdAt: Any
    ) {

        val firestore = FirebaseFirestore.getInstance()

        val data = hashMapOf(
            "content" to binding.content.text.toString(),
            "contentUrl" to contentUrl,
            "contentType" to contentType,
            "contentId" to id,
            "userId" to "${currentUserId}",
            "postId" to postId,
            "createdAt" to createdAt
        )

        // set replaces the whole document, so any field not in this map is dropped. createdAt is
        // the post's first time, kept from the load.
        firestore.collection("contentData").document(CONTENT_TYPE)
            .collection(id).document("userActivities").collection("userConversations").document(postId).set(data).addOnSuccessListener {
                // The screen closes only after the write succeeds. On failure it stays open with
                // the text intact.
                finish()
            }
            .addOnFailureListener {

            }

    }

}
