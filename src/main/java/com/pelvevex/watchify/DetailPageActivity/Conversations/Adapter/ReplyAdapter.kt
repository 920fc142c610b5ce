/*
 * Binds each reply row of a conversation thread and loads the rest of its data from Firestore.
 * Every bind sets the local text and date, then starts separate reads for the mentioned user's
 * name, the current user's like, the like count and the author's profile. Each read's callback
 * writes into the same holder's views when it completes. The like button switches a per-user
 * document under the reply's likes collection and then recounts. A long press by the reply's
 * author opens a bottom sheet that deletes the reply document and then removes the row from
 * dataList.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

import android.annotation.SuppressLint
import android.content.Context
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
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.Reply
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ReplyModel
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ReplyBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Locale

/**
 * dataList is shared with showBottomSheetDialog, which removes entries from it. The context is
 * used to start activities, build dialogs and run Glide.
 */
class ReplyAdapter(val dataList: ArrayList<ReplyModel>, private val context: Context) :
    RecyclerView.Adapter<ReplyAdapter.MyViewHolder>() {


    inner class MyViewHolder(val binding:ReplyBinding) : RecyclerView.ViewHolder(binding.root){
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        var binding = ReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = dataList[position]

        // Looks up userData/{commentOwner} to build the text "@username reply". If the read fails
        // or the document is missing, the reply shows alone.
        holder.binding.title.text = currentItem.reply
        // The plain reply text is already set above, so the row shows something before this
        // asynchronous read returns.
        if(currentItem.commentOwner!=null) {
            val userDataDocRef = FirebaseFirestore.getInstance().collection("userData")
                .document("${(currentItem.commentOwner).toString()}")
            userDataDocRef.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val commentOwnerDocSnapshot = task.result
                    if (commentOwnerDocSnapshot.exists()) {
                            holder.binding.title.text = "@${commentOwnerDocSnapshot.get("username")} ${currentItem.reply}"
                    }
                }
            }

        }
        val postValue = currentItem.postId
        val userValue = currentItem.userId

        // Returning true consumes the long press, so it does not also count as a normal click.
        holder.binding.cmtLayout.setOnLongClickListener {

            // The string template turns a null userId into "null", which is compared as text
            // against USER_ID.
            if("${currentItem.userId}" == USER_ID){
                    // Only the author of the reply may delete it
                    showBottomSheetDialog(context, currentItem, holder.adapterPosition)
            }
            true
        }

        val dateTimestamp = currentItem.createdAt
        var relativeTime: String? = null
        // A missing createdAt shows "Just now". The dd field pads single-digit days, so day 5
        // prints as "05".
        if (dateTimestamp != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Locale.ENGLISH keeps the month abbreviation in English whatever the device
                // locale is. The pattern gives day of month, short month and four-digit year.
                val formatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                val formattedTimestamp =  formatter.format(dateTimestamp)
                holder.binding.time.text = formattedTimestamp
                holder.binding.time.visibility = View.VISIBLE
            } else {
                TODO("VERSION.SDK_INT < N")
            }

        }else{
            holder.binding.time.text = "Just now"
            holder.binding.time.visibility = View.VISIBLE
        }


        // The row starts grey and unliked until the like document read below answers. likeState is
        // a local captured by the callbacks and the click handler, so each sees the others'
        // updates.
        var likeState = false
        holder.binding.likeBtn.setIconTintResource(R.color.button_disabled)

        val database = FirebaseFirestore.getInstance()
        // The path is
        // contentData/CONTENT_TYPE/{contentId}/userActivities/userConversations/{postId}/comments/{commentId}/replies/{replyId}/likes/{USER_ID}.
        // The document id is the current user, so each user has at most one like document per
        // reply.
        val likeDocRef = database.collection("contentData").document(CONTENT_TYPE)
            .collection("${currentItem.contentId}").document("userActivities")
            .collection("userConversations").document("${currentItem.postId}")
            .collection("comments").document("${currentItem.commentId}")
            .collection("replies").document("${currentItem.replyId}")
            .collection("likes").document(USER_ID)

        // Only whether the document exists matters. A failed read leaves the button grey.
        likeDocRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val documentSnapshot = task.result
                if (documentSnapshot.exists()) {

                    // Document exists
                    holder.binding.likeBtn.setIconTintResource(R.color.red)
                    //Document has already been liked
                    likeState = true

                }
            }
        }

            // Fills the count label on bind, before any tap.
            likeCount(currentItem.contentId, currentItem.postId, holder, currentItem.commentId, currentItem.replyId)
            holder.binding.likeBtn.setOnClickListener {
                // Rebuilds the same path as above on each tap.
                val likeDocRef = database.collection("contentData").document(CONTENT_TYPE)
                    .collection("${currentItem.contentId}").document("userActivities")
                    .collection("userConversations").document("${currentItem.postId}")
                    .collection("comments").document("${currentItem.commentId}")
                    .collection("replies").document("${currentItem.replyId}")
                    .collection("likes").document(USER_ID)

                // The tint changes at once for feedback. likeState flips and the count reloads
                // only in the success callbacks.
                if (likeState) {
                    holder.binding.likeBtn.setIconTintResource(R.color.button_disabled)
                    // Reply has been liked, so unlike it
                    likeDocRef.delete().addOnSuccessListener {
                        // Document deleted successfully
                        likeCount(currentItem.contentId, currentItem.postId, holder, currentItem.commentId, currentItem.replyId)
                        likeState = false
                    }.addOnFailureListener {
                    }
                } else {
                    holder.binding.likeBtn.setIconTintResource(R.color.red)
                    // Reply has not been liked, so like it
                    likeDocRef.set(hashMapOf("createdAt" to FieldValue.serverTimestamp()))
                        .addOnSuccessListener {
                            // Like added successfully
                            likeCount(currentItem.contentId, currentItem.postId, holder, currentItem.commentId, currentItem.replyId)
                            likeState = true
                        }.addOnFailureListener {
                        }
                }
            }

        holder.binding.replyTxt.setOnClickListener {

            // Opens the Reply screen for the same parent comment. userId and replyContent come
            // from this reply, not from the comment.
            val intent = Intent(context,Reply::class.java)
            intent.putExtra("commentId",currentItem.commentId)
            intent.putExtra("postId",currentItem.postId)
            intent.putExtra("contentId",currentItem.contentId)
            intent.putExtra("userId",currentItem.userId)
            intent.putExtra("replyContent",currentItem.reply)
            context.startActivity(intent)
        }

        val userDataDocRef = database.collection("userData")
        // Fills the author name and avatar. The template turns a missing field into the text
        // "null".
        userDataDocRef.document("${userValue}").get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val authorDocSnapshot = task.result
                if (authorDocSnapshot.exists()) {
                    val authorName = "${authorDocSnapshot.get("username")}"
                    holder.binding.username.text = authorName
                    val authorImage = "${authorDocSnapshot.get("profileUrl")}"
                    context.let { Glide.with(it).load(authorImage).into(holder.binding.logo) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * position is holder.adapterPosition at the moment of the long press.
     */
    private fun showBottomSheetDialog(context: Context, data : ReplyModel, position:Int) {
        val dialog = BottomSheetDialog(context, R.style.MYBottomSheetStyle)
        // The view is inflated with no parent, then handed to the dialog as its content.
        val bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_post, null)
        dialog.setContentView(bottomSheetView)

        dialog.show()

        val delete = bottomSheetView.findViewById<Button>(R.id.delete_button)
        val dismissButton = bottomSheetView.findViewById<Button>(R.id.idBtnDismiss)

        // The delete button is shown explicitly for this sheet.
        delete.visibility = View.VISIBLE

        delete.setOnClickListener {
            // This is the same path as the like documents, ending at the reply itself. A Firestore
            // document delete does not remove its subcollections, such as likes.
            val replyDocRef = FirebaseFirestore.getInstance().collection("contentData").document(CONTENT_TYPE)
                .collection("${data.contentId}").document("userActivities").collection("userConversations")
                    .document("${data.postId}")
                .collection("comments")
                    .document("${data.commentId}").collection("replies")
                    .document("${data.replyId}")
            // The dialog closes and the row is removed only after the server confirms the delete.
            // A failed delete leaves both unchanged.
            replyDocRef.delete().addOnSuccessListener {
                dialog.dismiss()

                dataList.removeAt(position)
                // This signals a range of one row starting at position.
                notifyItemRangeRemoved(position, 1)
            }
        }


        dismissButton.setOnClickListener {
            dialog.dismiss() // Close the dialog when the "Dismiss" button is clicked
        }
    }

  /**
   * Reads the whole likes collection of one reply and uses its document count as the like number.
   * For example, 0 hides the label, 1 shows "1 like" and 3 shows "3 likes". A failed read leaves
   * the label as it was.
   */
  @SuppressLint("SetTextI18n")
  internal fun likeCount(contentId: String?, postId: String?, holder: MyViewHolder, commentId: String?, replyId: String?) {

        val database = FirebaseFirestore.getInstance()
        val postDocRefLike = database.collection("contentData").document(CONTENT_TYPE)
            .collection("$contentId").document("userActivities").collection("userConversations")
            .document("$postId")
            .collection("comments").document("$commentId")
            .collection("replies").document("$replyId")
            .collection("likes")
        postDocRefLike.get().addOnSuccessListener { querySnapshot ->
            // One document per user who liked the reply
            val documentCount = querySnapshot.size()
            if(documentCount==0){
                holder.binding.likeTxt.visibility = View.GONE
            }else{
                holder.binding.likeTxt.visibility = View.VISIBLE
            }
            if(documentCount == 1){
                holder.binding.likeTxt.text =
                    "$documentCount like"
            }else {
                holder.binding.likeTxt.text =
                    "$documentCount likes"
            }

        }.addOnFailureListener { exception ->
        }


    }
}
