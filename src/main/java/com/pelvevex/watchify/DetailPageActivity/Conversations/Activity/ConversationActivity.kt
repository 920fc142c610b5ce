/*
 * Shows one post stored at
 * contentData/CONTENT_TYPE/{id}/userActivities/userConversations/{post_id}, with its author's name
 * and picture from userData/{uid}, and keeps its comments live. The post and the author are read
 * once. The comments come from a snapshot listener, ordered by createdAt, that appends to
 * dataList, the list CommentAdapter shares. The send button writes into that same collection, so
 * new comments reach the screen through the listener. The listener is kept in comments and removed
 * in onDestroy.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter.CommentAdapter
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.CommentModel
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ConversationModel
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ActivityConversationMainBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One post of a title (String extras "id": the title, "post_id", "uid": the post's author) with
 * its comments, listed live through CommentAdapter, and a field to add one.
 */
class ConversationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConversationMainBinding
    private val dataList = ArrayList<CommentModel>()
    private var comments: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra makes getStringExtra return null, which toString turns into the text
        // "null"; that text is then used as a path segment.
        val id = intent.getStringExtra("id").toString()
        val postId = intent.getStringExtra("post_id").toString()
        val uid = intent.getStringExtra("uid").toString()
        val db = FirebaseFirestore.getInstance()
        // CONTENT_TYPE is read once, here; DetailActivity sets it in onResume.
        val post = db.collection("contentData").document(CONTENT_TYPE).collection(id)
            .document("userActivities").collection("userConversations").document(postId)
        binding.backBtn.setOnClickListener { finish() }

        post.get().addOnSuccessListener { doc ->
            val model = doc.toObject(ConversationModel::class.java) ?: return@addOnSuccessListener
            binding.expandableText.text = model.content
            // Any contentType other than "text" is treated as an image and loaded from contentUrl.
            if (model.contentType != "text") {
                binding.imageHolder.visibility = View.VISIBLE
                Glide.with(this).load(model.contentUrl).into(binding.imageHolder)
            }
            // Without createdAt, the time stays hidden.
            model.createdAt?.let {
                binding.time.text = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH).format(it)
                binding.time.visibility = View.VISIBLE
            }
        }
        db.collection("userData").document(uid).get().addOnSuccessListener { doc ->
            binding.username.text = doc.getString("username")
            Glide.with(this).load(doc.getString("profileUrl")).into(binding.logo)
        }

        val adapter = CommentAdapter(dataList, this)
        binding.recyclerView.adapter = adapter
        // CommentAdapter removes the row of a comment it deletes, so only additions are taken here.
        comments = post.collection("comments").orderBy("createdAt").addSnapshotListener { snapshot, e ->
            if (e != null || snapshot == null) return@addSnapshotListener
            for (dc in snapshot.documentChanges) {
                // The first snapshot reports every existing comment as ADDED, so the initial list
                // is filled here too, in createdAt order.
                if (dc.type == DocumentChange.Type.ADDED) dataList.add(dc.document.toObject(CommentModel::class.java))
            }
            adapter.notifyDataSetChanged()
        }

        binding.sendBtn.setOnClickListener {
            val text = binding.commentTxt.text.toString()
            // Only an empty field is skipped; text made of spaces is sent as typed.
            if (text.isEmpty()) return@setOnClickListener
            // document() creates the id locally, so it can be stored as commentId in the same
            // write.
            val doc = post.collection("comments").document()
            doc.set(hashMapOf("comment" to text, "userId" to USER_ID, "contentId" to id, "commentId" to doc.id,
                "postId" to postId, "commentOwner" to uid, "createdAt" to FieldValue.serverTimestamp()))
            // The field clears without waiting for the write; the comment appears once the
            // listener reports it.
            binding.commentTxt.text.clear()
        }
    }

    override fun onDestroy() {
        comments?.remove()
        super.onDestroy()
    }
}
