/*
 * Shows a paged list of the people who follow a user. Each FriendList row carries only a userId,
 * so the view holder looks up that user's userData document to fill in the username, display name
 * and profile picture. onCreateViewHolder inflates friend_item. onBindViewHolder passes the model
 * to ViewHolder.bind, which resets the remove button, starts the lookup and sets a tap that opens
 * UserActivity for that id. The remove button is hidden on every bind, and its handler deletes the
 * row's entry under the signed-in user's follower collection.
 */
package com.pelvevex.watchify.UserDetails.Friends.Adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.Friends.FriendList
import com.pelvevex.watchify.UserDetails.UserActivity
import com.firebase.ui.firestore.paging.FirestorePagingAdapter
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The caller's paging options hold the query, and FirestorePagingAdapter loads its results page by
 * page as FriendList objects.
 */
class FollowerAdapter(options: FirestorePagingOptions<FriendList>) :
    FirestorePagingAdapter<FriendList, FollowerAdapter.ViewHolder>(options) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params that suit it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.friend_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, model: FriendList) {
        holder.bind(model)
    }

    /**
     * The views are looked up once per holder and reused, because RecyclerView recycles holders
     * across many binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val usernameTextView: TextView = itemView.findViewById(R.id.usernameTextView)
        private val displayNameTextView: TextView = itemView.findViewById(R.id.displayNameTextView)
        private val profileImageView: ImageView = itemView.findViewById(R.id.profileImageView)
        private val userLayout: LinearLayout = itemView.findViewById(R.id.userLayout)
        private val removeBtn: MaterialButton = itemView.findViewById(R.id.removeBtn)

        @SuppressLint("SetTextI18n")
        fun bind(user: FriendList) {
            // Remove user
            removeBtn.text = "remove"
            // bind sets this every time, so a recycled row cannot keep a button state from an
            // earlier bind.
            removeBtn.visibility = LinearLayout.GONE
            // The listener is replaced on each bind, so it captures the user the row shows now and
            // never deletes the id of a row it showed before.
            removeBtn.setOnClickListener {
                // When no one is signed in the tap does nothing. The delete's result is not
                // observed, and the row changes only when the paged query reloads.
                if((FirebaseAuth.getInstance().currentUser) != null) {
                    removeBtn.text = "remove"
                    FirebaseFirestore.getInstance().collection("userData")
                        .document(FirebaseAuth.getInstance().currentUser!!.uid)
                        .collection("follower")
                        .document(user.userId).delete()
                }
            }


            // An empty userId is not a valid document path, so the lookup is skipped and a
            // recycled row keeps its earlier text. The tag names the user this row shows now, so a
            // reply for a user it showed before is dropped.
            itemView.tag = user.userId
            if(user.userId.length > 0) {
                FirebaseFirestore.getInstance().collection("userData")
                    .document(user.userId)
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && itemView.tag == user.userId) {
                            val document = task.result
                            if (document != null && document.exists()) {
                                // A missing field gives null, and Kotlin's toString turns null
                                // into the text "null". For example, a document without
                                // displayName shows "null".
                                usernameTextView.text = document["username"].toString()
                                displayNameTextView.text = document["displayName"].toString()
                                // If the field is absent, the string "null" is what Glide is asked
                                // to load.
                                val profileUrl = document["profileUrl"].toString()

                                // Load profile image using Glide
                                Glide.with(itemView.context)
                                    .load(profileUrl)
                                    .into(profileImageView)
                            }
                        }
                    }
            }

            // The user id travels as the "user_id" extra.
            userLayout.setOnClickListener {
                val intent = Intent(itemView.context, UserActivity::class.java)
                intent.putExtra("user_id",user.userId)
                itemView.context.startActivity(intent)
            }
        }
    }
}
