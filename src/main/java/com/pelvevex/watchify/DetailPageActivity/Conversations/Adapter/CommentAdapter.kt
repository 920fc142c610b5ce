/*
 * A RecyclerView adapter shows the comments of one conversation post. Each row shows the comment
 * text, its date, the author's name and avatar, a like button with a count, and a live list of
 * replies. All comment data sits under
 * contentData/CONTENT_TYPE/contentId/userActivities/userConversations/postId/comments/commentId in
 * Firestore. Binding a row starts one-shot reads for the like state, like count and author, plus a
 * snapshot listener for replies that the holder keeps until the row is bound again. A like tap
 * writes or deletes the user's like document, then recounts likes and adds or removes a
 * notification in the comment author's notifications collection.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.ConversationActivity
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.Reply
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.CommentModel
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ReplyModel
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ReplyBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import java.util.Locale

/**
 * The delete handler removes rows from dataList in place, so the list passed in is shared with
 * this adapter. The context must be a ConversationActivity, because the long-press handler casts
 * it to one.
 */
class CommentAdapter(private val dataList: ArrayList<CommentModel>, private val context: Context):
    RecyclerView.Adapter<CommentAdapter.MyViewHolder>() {
    inner class  MyViewHolder(val binding: ReplyBinding): RecyclerView.ViewHolder(binding.root) {
        // The replies listener of the comment this row shows, removed when the row is bound again.
        var replies: ListenerRegistration? = null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
       val binding = ReplyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)

    }

    /**
     * Every UI update here comes from asynchronous Firestore callbacks that write into the holder
     * captured at bind time. The listener-based reply list is the only part that is torn down on
     * rebind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.title.text = data.comment
        val postId = data.postId
        val userId = data.userId
        // A new layout manager is given to the nested reply list on each bind.
        holder.binding.rView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        holder.binding.cmtLayout.setOnLongClickListener{
            val dialog = BottomSheetDialog(context,R.style.MYBottomSheetStyle)
            // The cast throws a ClassCastException if the adapter was built with any other kind of
            // context.
            val sheetView = (context as ConversationActivity).layoutInflater.inflate(R.layout.bottom_sheet_post, null)
            dialog.setContentView(sheetView)
            dialog.show()
            val  saveBtn = sheetView.findViewById<Button>(R.id.saveBtn)
            val deleteBtn = sheetView.findViewById<Button>(R.id.delete_button)
            val updateBtn = sheetView.findViewById<Button>(R.id.editBtn)
            val dismissBtn = sheetView.findViewById<Button>(R.id.idBtnDismiss)
            // The save action is always hidden for comments, leaving edit, delete and dismiss.
            saveBtn.visibility = View.GONE
            // Delete is offered only when the comment's userId, as a string, equals the signed-in
            // USER_ID.
            if (data.userId.toString() == USER_ID){
                deleteBtn.visibility = View.VISIBLE
                deleteBtn.setOnClickListener {
                    val firestore = FirebaseFirestore.getInstance()
                    firestore.collection("contentData").document(CONTENT_TYPE)
                        .collection(data.contentId.toString())
                        .document("userActivities")
                        .collection("userConversations")
                        .document(data.postId.toString())
                        .collection("comments")
                        .document(data.commentId.toString())
                        .delete().addOnSuccessListener {
                            dialog.dismiss()
                            // The position is read again when the delete succeeds, not taken from
                            // the bind, because earlier removals may have shifted this row.
                            // NO_POSITION means the row is no longer in the adapter, so nothing is
                            // removed.
                            val currentPosition = holder.adapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                dataList.removeAt(currentPosition)
                                // A range of one starting at currentPosition removes just this
                                // row.
                                notifyItemRangeRemoved(currentPosition,1)
                            }
                        }

                }
            }
            dismissBtn.setOnClickListener{
                dialog.dismiss()
            }
             // Returning true consumes the long press, so no normal click follows it.
             true
        }
        // When createdAt is null, the row shows "Just now" instead of a formatted date.
        val dateTime = data.createdAt

        if (dateTime != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // Formats as day of month, short month name and year. Names are in English
                // whatever the device locale.
                val formate = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

                val formattedDate = formate.format(dateTime)
                holder.binding.time.text = formattedDate
                holder.binding.time.visibility = View.VISIBLE
            } else {
                TODO("VERSION.SDK_INT < N")
            }
        }
        else{
            holder.binding.time.text = "Just now"
            holder.binding.time.visibility = View.VISIBLE
        }
        // whether the current user has liked this comment
        var likeState = false
        holder.binding.likeBtn.setIconTintResource(R.color.button_disabled)
        val firestore = FirebaseFirestore.getInstance()



                // Like documents are keyed by user id, so each user has at most one like per
                // comment. The document's existence alone marks the comment as liked.
                firestore.collection("contentData").document(CONTENT_TYPE)
                    .collection(data.contentId.toString())
                    .document("userActivities")
                    .collection("userConversations")
                    .document(data.postId.toString())
                    .collection("comments")
                    .document(data.commentId.toString())
                    .collection("likes")
                    .document(USER_ID)
                    .get().addOnCompleteListener{task->
                        if (task.isSuccessful){
                            val doc = task.result
                            if (doc.exists()){
                                holder.binding.likeBtn.setIconTintResource(R.color.red)
                                likeState = true
                            }
                        }

                    }


                // The count is fetched separately from the user's own like state.
                likeCount(data.contentId, data.postId, holder,data.commentId)

                // The icon tint changes at once, before the write. likeState changes only in the
                // success callback, so the count and the flag follow the stored data.
                holder.binding.likeBtn.setOnClickListener {
                    val documentRef = firestore.collection("contentData").document(CONTENT_TYPE)
                        .collection(data.contentId.toString())
                        .document("userActivities")
                        .collection("userConversations")
                        .document(data.postId.toString())
                        .collection("comments")
                        .document(data.commentId.toString())
                        .collection("likes")
                    val curentUser = documentRef.document(USER_ID)
                    if (likeState){
                        holder.binding.likeBtn.setIconTintResource(R.color.button_disabled)
                        curentUser.delete().addOnSuccessListener {
                            likeCount(data.contentId, data.postId,holder,data.commentId)
                            likeState = false
                            // This removes the "commentLike" notification sent to the comment's
                            // author when the like was added.
                            removeNotification(USER_ID,"commentLike",data.postId,data.userId)

                        }
                            .addOnFailureListener {

                            }
                    }
                    else{
                        holder.binding.likeBtn.setIconTintResource(R.color.red)
                        // Only a server timestamp is stored; the document id carries the user.
                        val like = hashMapOf(
                            "createdAt" to FieldValue.serverTimestamp(),
                        )
                        curentUser.set(like)
                            .addOnSuccessListener {
                                likeCount(data.contentId, data.postId,holder, data.commentId)
                                likeState = true
                                addNotification(USER_ID,"commentLike",data.postId, data.userId)
                            }
                            .addOnFailureListener {

                            }

                    }
                }
        // The Reply screen gets the comment's ids and text as extras; postId is sent as a string.
        holder.binding.replyTxt.setOnClickListener{
            val intent = Intent(context, Reply::class.java)
            intent.putExtra("commentId", data.commentId)
            intent.putExtra("postId",data.postId.toString())
            intent.putExtra("contentId",data.contentId)
            intent.putExtra("userId",data.userId)
            intent.putExtra("replyContent",data.comment)
            context.startActivity(intent)
        }

        // fetching user detail
        firestore.collection("userData")
            .document(userId.toString())
            .get()
            .addOnCompleteListener {task->
                if (task.isSuccessful){
                    val document = task.result
                    if (document.exists()){
                        // toString() on a missing field yields the text "null" rather than
                        // failing.
                        val readUsername = document["username"].toString()
                        val profileUrl = document["profileUrl"].toString()
                        holder.binding.username.text = readUsername
                        // Glide loads the avatar URL into the logo view using the adapter's
                        // context.
                        Glide
                            .with(context)
                            .load(profileUrl)
                            .into(holder.binding.logo)
                    }

                }
            }
        // reply fetching
        // A new list and a new adapter are made on every bind, and this listener fills them. The
        // listener of the row's previous comment is removed first.
        val replyList = ArrayList<ReplyModel>()
        // The reply list is owned by this bind alone. Only the snapshot listener below fills it,
        // and the listener for the next bind gets a fresh list.
        val replyAdapter = ReplyAdapter(replyList, context)
        holder.binding.rView.adapter = replyAdapter
        holder.replies?.remove()
        holder.replies = firestore
            .collection("contentData")
            .document(CONTENT_TYPE)
            .collection(data.contentId.toString())
            .document("userActivities")
            .collection("userConversations")
            .document(data.postId.toString())
            .collection("comments")
            .document(data.commentId.toString())
            .collection("replies")
            .addSnapshotListener{
                    // The first snapshot reports every existing reply as ADDED, so the initial
                    // load and later arrivals share one path. MODIFIED changes are ignored.
                    snapshot, e->
                if (e != null) {
                    // On error, a toast shows the message and this snapshot is skipped; the list
                    // keeps its current contents.
                    Toast.makeText(context,"error${e.message}",Toast.LENGTH_SHORT).show()
                    return@addSnapshotListener
                }
                for (dc in snapshot?.documentChanges!!) {
                    if (dc.type == DocumentChange.Type.ADDED) {
                        replyList.add(dc.document.toObject(ReplyModel::class.java))
                    } else if (dc.type == DocumentChange.Type.REMOVED) {
                        val removedPost = dc.document.toObject(ReplyModel::class.java)
                        // remove() finds the entry through ReplyModel's equals, comparing it with
                        // the object rebuilt from the removed document.
                        replyList.remove(removedPost)
                    }
                }
                // The whole nested list is redrawn after each snapshot, not just the changed
                // items.
                replyAdapter.notifyDataSetChanged()

            }
    }
    /**
     * Counts likes by fetching the comment's whole likes collection and taking its size. For
     * example, three like documents show "3 like"; an empty collection hides the label.
     */
    fun likeCount(
        contentId: String?,
        postId: String?,
        holder: MyViewHolder,
        commentId: String?
    ){
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("contentData")
            .document(CONTENT_TYPE)
            .collection(contentId.toString())
            .document("userActivities")
            .collection("userConversations")
            .document(postId.toString())
            .collection("comments")
            .document(commentId.toString())
            .collection("likes")
            .get().addOnSuccessListener {snapshot->
                val likes = snapshot.size().toString()
                // The count is compared as text, so "0" is the value that hides the label.
                if (likes == "0") {
                    holder.binding.likeTxt.visibility= View.GONE
                }
                else{
                    holder.binding.likeTxt.visibility = View.VISIBLE
                    holder.binding.likeTxt.text = "$likes like"
                }

            }

    }

    /**
     * Writes a notification into the author's notifications collection, but only when the acting
     * user is not the author. Liking your own comment therefore creates nothing.
     */
    fun addNotification(userId: String?, type: String?, postId: String?,authorId: String?) {
        if (userId != authorId ){
            val firestore = FirebaseFirestore.getInstance()

            val docRef = firestore.collection("userData").document(authorId.toString()).collection("notifications").document()
            val notificationId = docRef.id

            val notificationData = hashMapOf(
                "post_id" to postId.toString(),
                "notification_id" to notificationId,
                "user_id" to userId.toString(),
                "type" to type,
                "createdAt" to FieldValue.serverTimestamp()
            )

            docRef.set(notificationData)
                .addOnSuccessListener {
                }
        }
    }

    /**
     * Unlike addNotification, this has no check that the user is not the author. For a self-like
     * the query simply matches nothing, because no notification was written.
     */
    fun removeNotification(userId: String?, type: String?, postId: String?,authorId: String?) {
            val firestore = FirebaseFirestore.getInstance()
            val collectionRef = firestore.collection("userData").document(authorId.toString()).collection("notifications")

            // Deletes every notification whose post_id, type and user_id (the liker) all match, not
            // only the newest one.
            val query = collectionRef
                .whereEqualTo("post_id", postId)
                .whereEqualTo("type", type)
                .whereEqualTo("user_id", userId)

            // Each matching notification is deleted with its own call. There is no batch, so some
            // deletes can succeed while others fail.
            query.get().addOnSuccessListener { result ->
                for (doc in result.documents) {
                    val notificationId = doc.id
                    collectionRef.document(notificationId).delete()
                }
            }
    }


    /**
     * The count follows dataList, which shrinks when a comment is deleted.
     */
    override fun getItemCount(): Int {

        return dataList.size

    }
}
