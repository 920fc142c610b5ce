/*
 * Binds a list of conversation posts into a RecyclerView as either text rows or image rows, and
 * wires each row to Firestore for the signed-in user, identified by USER_ID. On each bind, a row
 * starts reads for the author's username and profile image, for whether USER_ID has saved or liked
 * the post, and for the like count, and each result updates the row when it arrives. Taps on like
 * or save write markers under userData/USER_ID/userContent and, for likes, also under the post's
 * likes collection, then refresh the count and add or remove a notification for the author. The
 * more button opens a bottom sheet for save, and for the author also edit and delete, with delete
 * handed to the adapter's clickListener. The like and save flags live only in local variables of
 * each bind call, shared by that call's listeners.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.ConversationActivity
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.EditConversation
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ConversationModel
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserDetails.UserActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ConDescBinding
import com.pelvevex.watchify.databinding.ConImageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Locale

/**
 * Values returned by getItemViewType and tested in onCreateViewHolder and onBindViewHolder; the
 * three must agree or the cast in onBindViewHolder fails.
 */
private const val POST_TYPE_DESC = 0
private const val POST_TYPE_IMAGE = 1

/**
 * Two row layouts over postListItem: POST_TYPE_DESC binds a text post to DescViewHolder, any other type
 * binds to ImageViewHolder. clickListener receives the post, a position and the open bottom sheet
 * when the author taps delete.
 */
class Adapter(
    var postListItem: ArrayList<ConversationModel>,
    val clickListener: (ConversationModel, Int, BottomSheetDialog) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must match getItemViewType. POST_TYPE_DESC inflates the description layout, and every other
        // value inflates the image layout.
        return if (viewType == POST_TYPE_DESC) {
            val binding = ConDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DescViewHolder(binding)
        } else {
            val binding = ConImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The view type is recomputed from the same position, so the cast matches the holder that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == POST_TYPE_DESC) {
            val descView = holder as DescViewHolder
            val post = postListItem[position]
            descView.bind(post, clickListener)
        } else {
            // ImageViewHolder.bind needs API N for android.icu SimpleDateFormat, so below that
            // version image rows are created but not bound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val imageView = holder as ImageViewHolder
                val post = postListItem[position]
                imageView.bind(post ,clickListener )
            }

        }
    }

    override fun getItemCount(): Int {
        return postListItem.size
    }

    /**
     * Row for text posts; every bind registers fresh listeners and starts fresh Firestore reads
     * for the post it is given.
     */
    class DescViewHolder(val binding: ConDescBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the text, time and author click right away, then fills in save state, like tint,
         * like count and the author's name and picture from Firestore reads that finish later.
         */
        fun bind(postModel: ConversationModel , clickListener: (ConversationModel, Int, BottomSheetDialog) -> Unit) {
            binding.expandableText.text = postModel.content

            binding.logo.setOnClickListener {
                val intent = Intent(itemView.context, UserActivity::class.java)
                intent.putExtra("user_id", postModel.userId)
                itemView.context.startActivity(intent)
            }
            val date = postModel.createdAt
            val uid = postModel.userId
            // A null createdAt shows "Just now" instead of a formatted time.
            if (date != null) {
                // android.icu.text.SimpleDateFormat exists only from API N, hence the version
                // check here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The pattern is a 12-hour time with an AM/PM marker, day of month, short
                    // month and year. Locale.ENGLISH keeps the marker and month names in
                    // English whatever the device locale.
                    val sdf = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH)
                    val reportDate = sdf.format(date)
                    binding.time.text = reportDate
                    binding.time.visibility = View.VISIBLE
                } else {
                    TODO("VERSION.SDK_INT < N")
                }
            } else {
                binding.time.text = "Just now"
                binding.time.visibility = View.VISIBLE
            }
            val db = FirebaseFirestore.getInstance()
            // Local to this bind call and captured by the listeners below. Both start false, and
            // only the reads below turn them true, so a tap before a read returns acts as if the
            // post were neither liked nor saved.
            var likeState = false
            var saveState = false
            // Per-user markers live here, at savedPosts/conversations/postId and
            // likedPosts/conversations/postId, each holding only a createdAt field; the existence
            // of a marker is the saved or liked state.
            val userRef = db.collection("userData").document(USER_ID)
                .collection("userContent")

            // Only sets the flag; the sheet's save label reads it each time the sheet is opened.
            userRef.document("savedPosts").collection("conversations")
                .document(postModel.postId.toString()).get().addOnCompleteListener {
                    if (it.isSuccessful&& it.result.exists()) {
                        saveState = true
                    }
                }

            // An existing marker tints the like button red and sets likeState; a missing marker
            // leaves the tint unchanged here.
            userRef.document("likedPosts").collection("conversations")
                .document(postModel.postId.toString()).get().addOnCompleteListener {
                    if (it.isSuccessful&& it.result.exists()) {
                        binding.likeBtn.setIconTintResource(R.color.red)
                        likeState = true
                    }
                }

            // The count comes from the post's likes collection, not from the user's likedPosts
            // markers.
            likeCount(postModel.contentId, postModel.postId, itemView)
            binding.moreBtn.setOnClickListener {
                // A new sheet is built on each tap.
                val dialog = BottomSheetDialog(itemView.context, R.style.MYBottomSheetStyle)
                val layoutInflater = LayoutInflater.from(itemView.context)
                val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_post, null)
                val saveBtn = dialogView.findViewById<Button>(R.id.saveBtn)
                val deletePost = dialogView.findViewById<Button>(R.id.delete_button)
                val editBtn = dialogView.findViewById<Button>(R.id.editBtn)
                val dismissBtn = dialogView.findViewById<Button>(R.id.idBtnDismiss)
                dialog.setContentView(dialogView)
                dialog.show()
                // saveState is read when the sheet opens; if the save-marker read has not returned
                // yet, the label stays at its layout default.
                if (saveState) {
                    saveBtn.text = "Saved"
                }

                val db = FirebaseFirestore.getInstance()

                // Edit and delete are shown only to the post's author, found by comparing the
                // post's userId with USER_ID.
                if (postModel.userId.toString() == USER_ID) {
                    deletePost.visibility = View.VISIBLE
                    editBtn.visibility = View.VISIBLE
                    editBtn.setOnClickListener {
                        // EditConversation gets the post id under "post_id" and the content id
                        // under "id".
                        val intent = Intent(itemView.context, EditConversation::class.java)
                        intent.putExtra("post_id", postModel.postId.toString())
                        intent.putExtra("id", postModel.contentId.toString())
                        itemView.context.startActivity(intent)
                    }
                    deletePost.setOnClickListener{
                        // position here is not a bind parameter but the holder's own position
                        // property, read at the moment delete is tapped; the open dialog is passed
                        // along with it.
                        clickListener(postModel, position, dialog)
                    }
                }

                dismissBtn.setOnClickListener {
                    dialog.dismiss()
                }

                // Unsaving deletes the marker and flips the label and flag at once, without
                // waiting for the delete. Saving writes a marker with a server timestamp and flips
                // them only after the write succeeds, so a second tap before then repeats the
                // save.
                saveBtn.setOnClickListener {
                    if (saveState) {
                        userRef.document("savedPosts").collection("conversations")
                            .document(postModel.postId.toString())
                            .delete()
                        saveBtn.text = "Save"
                        saveState = false
                    } else {
                        val saveData = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                        userRef.document("savedPosts").collection("conversations")
                            .document(postModel.postId.toString()).set(saveData).addOnSuccessListener {
                                saveBtn.text = "Saved"
                                saveState = true
                            }.addOnFailureListener {

                            }
                    }
                }


            }

            binding.likeBtn.setOnClickListener {
                val db = FirebaseFirestore.getInstance()
                // Unliking removes three things: the user's likedPosts marker, the post's like
                // document and the author's matching notifications. It then recounts, with the
                // tint changed before any of these finish.
                if (likeState) {
                    binding.likeBtn.setIconTintResource(R.color.button_disabled)
                    userRef.document("likedPosts").collection("conversations")
                        .document(postModel.postId.toString())
                        .delete()
                    // The post's like document is keyed by USER_ID, so each user counts at most
                    // once; for example, two different users liking leaves two documents and shows
                    // "2 like".
                    db.collection("contentData").document(CONTENT_TYPE)
                        .collection(postModel.contentId.toString())
                        .document("userActivities").collection("userConversations")
                        .document(postModel.postId.toString())
                        .collection("likes").document(USER_ID).delete()
                    removeNotification(USER_ID, "like" , postModel.postId , postModel.userId)
                    likeCount(postModel.contentId, postModel.postId, itemView)
                    // The flag is cleared right away here, unlike the like branch, which waits for
                    // a write to succeed.
                    likeState = false
                } else {
                    binding.likeBtn.setIconTintResource(R.color.red)
                    // Two separate maps, one for each set call; both hold only a server createdAt.
                    val data = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                    val likeData = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                    // The user marker and the post's like document are written in parallel. Only
                    // the marker's success sets likeState and sends the notification, and each
                    // success starts its own recount.
                    userRef.document("likedPosts").collection("conversations")
                        .document(postModel.postId.toString()).set(data).addOnSuccessListener {
                            likeCount(
                                postModel.contentId,
                                postModel.postId,
                                itemView
                            )
                            likeState = true
                            // addNotification writes nothing when the liker is the post's author.
                            addNotification(USER_ID, "like", postModel.postId, postModel.userId)
                        }.addOnFailureListener {

                        }
                    db.collection("contentData").document(CONTENT_TYPE)
                        .collection(postModel.contentId.toString())
                        .document("userActivities").collection("userConversations")
                        .document(postModel.postId.toString())
                        .collection("likes").document(USER_ID).set(likeData).addOnSuccessListener {
                            likeCount(postModel.contentId, postModel.postId, itemView)

                        }.addOnFailureListener {

                        }
                }
            }

            // The comment button and a tap anywhere on the row open the same ConversationActivity,
            // with the content id as "id", the post id as "post_id" and the author as "uid".
            binding.cmtBtn.setOnClickListener {
                val intent = Intent(itemView.context, ConversationActivity::class.java)
                intent.putExtra("id", postModel.contentId)
                intent.putExtra("post_id", postModel.postId)
                intent.putExtra("uid", postModel.userId)
                itemView.context.startActivity(intent)
            }
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ConversationActivity::class.java)
                intent.putExtra("id", postModel.contentId)
                intent.putExtra("post_id", postModel.postId)
                intent.putExtra("uid", postModel.userId)
                itemView.context.startActivity(intent)
            }

            // Looks up the author by the post's userId. The name is shown without an "@" prefix,
            // and profileUrl is loaded into the logo, only when the document exists.
            db.collection("userData").document(uid.toString()).get().addOnCompleteListener {
                if (it.isSuccessful) {
                    val document = it.result
                    if (document.exists()) {
                        val username = document.get("username")
                        binding.username.text = "$username"
                        val profileImage = document.get("profileUrl")
                        Glide.with(itemView.context).load("$profileImage")
                            .into(binding.logo)
                    }
                }
            }

        }

        /**
         * Writes to the post author's notifications; authorId receives postModel.userId at the call
         * site. Nothing is written when a user likes their own post. document() makes a new random
         * id, which is also stored as notification_id.
         */
        private fun addNotification(uid: String?, type: String, postId: String?, authorId: String?) {
            if (uid != authorId) {
                val db = FirebaseFirestore.getInstance()
                // The notification goes under the author's userData document, not the liker's.
                val notificationRef = db.collection("userData").document(authorId.toString())
                    .collection("notifications").document()
                val documentId = notificationRef.id
                val notiData =
                    hashMapOf(
                        "post_id" to postId.toString(),
                        "notification_id" to documentId,
                        "user_id" to uid.toString(),
                        "type" to type,
                        "createdAt" to FieldValue.serverTimestamp()
                    )
                notificationRef.set(notiData).addOnSuccessListener {

                }

            }
        }

        /**
         * Deletes every notification under the author that matches post_id, type and user_id (the liker, uid).
         * Duplicates left by repeated likes are all removed together.
         */
        private fun removeNotification(uid: String?, type: String, postId: String?, authorId: String?) {
            val db = FirebaseFirestore.getInstance()
            val notificationsRef =
                db.collection("userData").document(authorId.toString()).collection("notifications")
            // All three fields must match, so notifications of other types, or from other users on
            // the same post, are kept.
            val query =
                notificationsRef.whereEqualTo("post_id", postId).whereEqualTo("type", type)
                    .whereEqualTo("user_id", uid)
            query.get().addOnSuccessListener {
                for (document in it.documents) {
                    val documentId = document.id
                    // Each match is deleted with its own call, not in a batch.
                    notificationsRef.document(documentId).delete()
                }
            }
        }

        /**
         * Fetches every document in the post's likes collection and uses the result's size as the
         * count; for example, 3 documents show "3 like", and 0 hides the label.
         */
        fun likeCount(contentId: String?, postId: String?, itemView: View) {
            val db = FirebaseFirestore.getInstance()
            db.collection("contentData").document(CONTENT_TYPE).collection(contentId.toString())
                .document("userActivities").collection("userConversations")
                .document(postId.toString())
                .collection("likes").get().addOnSuccessListener { document ->
                    val size = document.size().toString()
                    if (size == "0") {
                        binding.likeTxt.visibility = View.GONE
                    } else {
                        binding.likeTxt.visibility = View.VISIBLE
                        binding.likeTxt.text = "$size like"
                    }
                }
        }
    }

    /**
     * Row for non-text posts: an image from contentUrl with an optional caption, plus the same
     * time, save, like, sheet and author logic as DescViewHolder, with most Firestore paths
     * written out inline.
     */
    class ImageViewHolder(val binding: ConImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Required because android.icu SimpleDateFormat, used for the time below, exists only from
         * API N; onBindViewHolder checks the version before calling.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        fun bind(postModel: ConversationModel , clickListener: (ConversationModel, Int, BottomSheetDialog) -> Unit) {

            // The caption is made visible only when content is not the empty string; this method
            // never hides it again.
            if (postModel.content != "") {
                binding.expandableText.visibility = View.VISIBLE
                binding.expandableText.text = postModel.content
            }

            binding.logo.setOnClickListener {
                val intent = Intent(itemView.context, UserActivity::class.java)
                intent.putExtra("user_id", postModel.userId)
                itemView.context.startActivity(intent)
            }

            // Glide loads the post's image from contentUrl into imageHolder asynchronously.
            Glide.with(itemView.context).load(postModel.contentUrl)
                .into(binding.imageHolder)
            val date = postModel.createdAt
            val uid = postModel.userId
            if (date != null) {
                val sdf = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH)
                val reportDate = sdf.format(date)
                binding.time.text = reportDate
                binding.time.visibility = View.VISIBLE
            } else {
                binding.time.text = "Just now"
                binding.time.visibility = View.VISIBLE
            }
            val db = FirebaseFirestore.getInstance()
            var likeState = false
            var saveState = false
            // Reads the same savedPosts marker that userRef would reach, written out in full
            // because userRef is declared after it.
            db.collection("userData").document(USER_ID).collection("userContent")
                .document("savedPosts").collection("conversations")
                .document(postModel.postId.toString()).get().addOnCompleteListener {
                    if (it.isSuccessful && it.result.exists()) {
                        saveState = true
                    }
                }

            // Used here only for the like-marker read; the save and like writes below spell out
            // the same path in full.
            val userRef = db.collection("userData").document(USER_ID)
                .collection("userContent")

            userRef.document("likedPosts").collection("conversations")
                .document(postModel.postId.toString()).get().addOnCompleteListener {
                    if (it.isSuccessful&& it.result.exists()) {
                        binding.likeBtn.setIconTintResource(R.color.red)
                        likeState = true
                    }
                }

            likeCount(postModel.contentId, postModel.postId, itemView)
            binding.moreBtn.setOnClickListener {
                val dialog = BottomSheetDialog(itemView.context, R.style.MYBottomSheetStyle)
                val layoutInflater = LayoutInflater.from(itemView.context)
                val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_post, null)
                val saveBtn = dialogView.findViewById<Button>(R.id.saveBtn)
                val deletePost = dialogView.findViewById<Button>(R.id.delete_button)
                val editBtn = dialogView.findViewById<Button>(R.id.editBtn)
                val dismissBtn =
                    dialogView.findViewById<Button>(R.id.idBtnDismiss)
                dialog.setContentView(dialogView)
                dialog.show()
                if (saveState) {
                    saveBtn.text = "Saved"
                }

                val db = FirebaseFirestore.getInstance()

                if (postModel.userId.toString() == USER_ID) {
                    deletePost.visibility = View.VISIBLE
                    editBtn.visibility = View.VISIBLE
                    editBtn.setOnClickListener {
                        val intent = Intent(itemView.context, EditConversation::class.java)
                        intent.putExtra("post_id", postModel.postId.toString())
                        intent.putExtra("id", postModel.contentId.toString())
                        itemView.context.startActivity(intent)
                    }
                    // As in DescViewHolder, position is the holder's own property, read at the
                    // moment delete is tapped.
                    deletePost.setOnClickListener{
                        clickListener(postModel, position, dialog)
                    }
                }

                dismissBtn.setOnClickListener {
                    dialog.dismiss()
                }

                // Same save toggle as text rows: unsaving flips the label and flag at once, and
                // saving flips them only after the write succeeds.
                saveBtn.setOnClickListener {
                    if (saveState) {
                        db.collection("userData").document(USER_ID)
                            .collection("userContent")
                            .document("savedPosts").collection("conversations")
                            .document(postModel.postId.toString()).delete()
                        saveBtn.text = "Save"
                        saveState = false
                    } else {
                        val saveData = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                        db.collection("userData").document(USER_ID)
                            .collection("userContent")
                            .document("savedPosts").collection("conversations")
                            .document(postModel.postId.toString()).set(saveData)
                            .addOnSuccessListener {
                                saveBtn.text = "Saved"
                                saveState = true
                            }.addOnFailureListener {

                            }
                    }
                }


            }

            // Same like toggle as text rows: the post's like document is keyed by USER_ID, the
            // user marker's success sets likeState and notifies the author, and each path triggers
            // its own recount.
            binding.likeBtn.setOnClickListener {
                val db = FirebaseFirestore.getInstance()
                if (likeState) {
                    binding.likeBtn.setIconTintResource(R.color.button_disabled)
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("likedPosts").collection("conversations")
                        .document(postModel.postId.toString()).delete()
                    db.collection("contentData").document(CONTENT_TYPE)
                        .collection(postModel.contentId.toString())
                        .document("userActivities").collection("userConversations")
                        .document(postModel.postId.toString()).collection("likes").document(USER_ID)
                        .delete()
                    removeNotification(USER_ID, "like" , postModel.postId , postModel.userId)
                    likeCount(postModel.contentId, postModel.postId, itemView)
                    likeState = false
                } else {
                    binding.likeBtn.setIconTintResource(R.color.red)
                    val data = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                    val likeData = hashMapOf("createdAt" to FieldValue.serverTimestamp())
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("likedPosts").collection("conversations")
                        .document(postModel.postId.toString()).set(data).addOnSuccessListener {
                            likeCount(
                                postModel.contentId,
                                postModel.postId,
                                itemView
                            )
                            likeState = true
                            addNotification(USER_ID, "like", postModel.postId, postModel.userId)
                        }.addOnFailureListener {

                        }
                    db.collection("contentData").document(CONTENT_TYPE)
                        .collection(postModel.contentId.toString())
                        .document("userActivities").collection("userConversations")
                        .document(postModel.postId.toString()).collection("likes").document(USER_ID)
                        .set(likeData).addOnSuccessListener {
                            likeCount(postModel.contentId, postModel.postId, itemView)

                        }.addOnFailureListener {

                        }
                }
            }

            binding.cmtBtn.setOnClickListener {
                val intent = Intent(itemView.context, ConversationActivity::class.java)
                intent.putExtra("id", postModel.contentId)
                intent.putExtra("post_id", postModel.postId)
                intent.putExtra("uid", postModel.userId)
                itemView.context.startActivity(intent)
            }
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ConversationActivity::class.java)
                intent.putExtra("id", postModel.contentId)
                intent.putExtra("post_id", postModel.postId)
                intent.putExtra("uid", postModel.userId)
                itemView.context.startActivity(intent)
            }

            db.collection("userData").document(uid.toString()).get().addOnCompleteListener {
                if (it.isSuccessful) {
                    val document = it.result
                    if (document.exists()) {
                        val username = document.get("username")
                        binding.username.text = "$username"
                        val profileImage = document.get("profileUrl")
                        Glide.with(itemView.context).load("$profileImage")
                            .into(binding.logo)
                    }
                }
            }

        }

        private fun addNotification(uid: String?, type: String, postId: String?, authorId: String?) {
            // Compares the string forms of both ids, so nothing is written when the liker is the
            // post's author.
            if (uid.toString() != authorId.toString()) {
                val db = FirebaseFirestore.getInstance()
                val notificationRef = db.collection("userData").document(authorId.toString())
                    .collection("notifications").document()
                val documentId = notificationRef.id
                val notiData =
                    hashMapOf(
                        "post_id" to postId.toString(),
                        "notification_id" to documentId,
                        "user_id" to uid.toString(),
                        "type" to type,
                        "createdAt" to FieldValue.serverTimestamp()
                    )
                notificationRef.set(notiData).addOnSuccessListener {

                }

            }
        }

        /**
         * Every notification matching post_id, type and user_id (the liker, uid) under the author is deleted.
         */
        private fun removeNotification(uid: String?, type: String, postId: String?, authorId: String?) {
            val db = FirebaseFirestore.getInstance()
            val notificationsRef =
                db.collection("userData").document(authorId.toString()).collection("notifications")
            val query =
                notificationsRef.whereEqualTo("post_id", postId).whereEqualTo("type", type)
                    .whereEqualTo("user_id", uid)
            query.get().addOnSuccessListener {
                for (document in it.documents) {
                    val documentId = document.id
                    notificationsRef.document(documentId).delete()
                }
            }
        }

        /**
         * Same count as DescViewHolder.likeCount, written to this row's likeTxt: a size of 0 hides
         * the label, and any other size shows "size like".
         */
        fun likeCount(contentId: String?, postId: String?, itemView: View) {
            val db = FirebaseFirestore.getInstance()
            db.collection("contentData").document(CONTENT_TYPE).collection(contentId.toString())
                .document("userActivities").collection("userConversations")
                .document(postId.toString())
                .collection("likes").get().addOnSuccessListener { document ->
                    val size = document.size().toString()
                    if (size == "0") {
                        binding.likeTxt.visibility = View.GONE
                    } else {
                        binding.likeTxt.visibility = View.VISIBLE
                        binding.likeTxt.text = "$size like"
                    }
                }
        }
    }


    /**
     * Only a contentType exactly equal to "text" gives POST_TYPE_DESC. Null or any other value falls to
     * the image layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (postListItem[position].contentType == "text") {
            POST_TYPE_DESC
        } else {
            POST_TYPE_IMAGE
        }
    }
}
