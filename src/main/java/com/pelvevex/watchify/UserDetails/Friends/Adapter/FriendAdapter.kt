/*
 * Lists FriendList entries from FirebaseUI Firestore options, one row per entry, and keeps each
 * row's name and picture in step with that user's own userData document through a per-row snapshot
 * listener. Listening starts in onAttachedToRecyclerView and stops in onDetachedFromRecyclerView,
 * so the list only follows Firestore while attached to a RecyclerView. On attach, the loaded items
 * are also handed to a FriendViewModel, whose observer diffs them against the adapter's items by
 * userId and dispatches the changes. Each row offers an unfollow action, which deletes a following
 * document, and a tap that opens UserActivity for that user.
 */
package com.pelvevex.watchify.UserDetails.Friends.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserDetails.Friends.FriendList
import com.pelvevex.watchify.UserDetails.UserActivity
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class FriendAdapter(
    private val lifecycleOwner: LifecycleOwner,
    options: FirestoreRecyclerOptions<FriendList>
) : FirestoreRecyclerAdapter<FriendList, FriendAdapter.ViewHolder>(options) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.friend_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, model: FriendList) {
        holder.bind(model)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Start listening to Firestore snapshots
        startListening()

        // Collect the adapter's current items into a List<FriendList>
        val data = (0 until itemCount).map { getItem(it)!! }

        // Initialize ViewModel
        val viewModel = FriendViewModel()
        // setData uses the LiveData value setter, so this path must run on the main thread; the
        // list passed in holds only the items already loaded at this moment, and is empty if none
        // are.
        viewModel.setData(data)

        // Observe ViewModel data changes to update RecyclerView
        viewModel.friendList.observe(lifecycleOwner) { observedData ->
            val currentData = (0 until itemCount).map { getItem(it)!! }
            // The observed list is the old side and the adapter's current items are the new side;
            // rows match when userId is equal and count as unchanged when FriendList's equals
            // holds, so for example old [a, b] against new [b, a] with equal contents gives a
            // single move.
            val diffResult = DiffUtil.calculateDiff(FriendDiffCallback(observedData, currentData))
            diffResult.dispatchUpdatesTo(this@FriendAdapter)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Pairs with startListening in onAttachedToRecyclerView; the ViewModel observer stays tied
        // to lifecycleOwner, not to this detach.
        super.onDetachedFromRecyclerView(recyclerView)
        // Stop listening to Firestore snapshots
        stopListening()
    }

    /**
     * Holds one row's views and the snapshot listener of the user it currently shows, replacing
     * that listener whenever the holder is bound to another user.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val usernameTextView: TextView = itemView.findViewById(R.id.usernameTextView)
        private val displayNameTextView: TextView = itemView.findViewById(R.id.displayNameTextView)
        private val profileImageView: ImageView = itemView.findViewById(R.id.profileImageView)
        private val userLayout: LinearLayout = itemView.findViewById(R.id.userLayout)
        private val removeBtn: MaterialButton = itemView.findViewById(R.id.removeBtn)
        // The listener of the user this row shows now.
        private var registration: ListenerRegistration? = null

        fun bind(user: FriendList) {
            // With nobody signed in the uid is null, so this is true only if userId is null as
            // well.
            val isCurrentUser = user.userId == FirebaseAuth.getInstance().currentUser?.uid

            // Disable remove button for current user and set appropriate text
            removeBtn.isEnabled = !isCurrentUser
            removeBtn.text = if (isCurrentUser) "You" else "Unfollow"

            // Remove button only acts when the item is not the current user
            removeBtn.setOnClickListener {
                // The listener is set again on every bind because holders are reused for other
                // users, and the captured isCurrentUser belongs to this bind.
                if (!isCurrentUser) removeFriend(user)
            }

            loadUserDetails(user)

            // Set layout click listener for opening UserActivity
            userLayout.setOnClickListener {
                val intent = Intent(itemView.context, UserActivity::class.java).apply {
                    // UserActivity gets the row's userId under the key user_id, the same key the
                    // fragments read from their arguments.
                    putExtra("user_id", user.userId)
                }
                itemView.context.startActivity(intent)
            }
        }

        private fun removeFriend(user: FriendList) {
            val firestore = FirebaseFirestore.getInstance()
            // Deletes the row's userId document from the following collection under the USER_ID
            // document; a failure is only printed, and the row itself is not touched here.
            firestore.collection("userData").document(USER_ID)
                .collection("following").document(user.userId)
                .delete()
                .addOnFailureListener { it.printStackTrace() }
        }

        private fun loadUserDetails(user: FriendList) {
            val firestore = FirebaseFirestore.getInstance()
            // Each bind replaces the row's live listener with one on this user's document, so name
            // and picture follow later edits. Missing fields become the text "null" through toString.
            registration?.remove()
            registration = firestore.collection("userData").document(user.userId).addSnapshotListener { documentSnapshot, error ->
                if (error != null) {
                    // On a listener error the row keeps whatever text and image it showed before.
                    error.printStackTrace()
                    return@addSnapshotListener
                }
                // A missing or deleted user document leaves the row unchanged.
                documentSnapshot?.takeIf { it.exists() }?.let {
                    usernameTextView.text = it["username"].toString()
                    displayNameTextView.text = it["displayName"].toString()
                    val profileUrl = it["profileUrl"].toString()
                    Glide.with(itemView.context).load(profileUrl).into(profileImageView)
                }
            }
        }
    }

    /**
     * Compares two FriendList lists for DiffUtil: identity is userId, content is FriendList
     * equality.
     */
    private class FriendDiffCallback(
        private val oldList: List<FriendList>,
        private val newList: List<FriendList>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].userId == newList[newItemPosition].userId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Holds the list set in onAttachedToRecyclerView and exposes it read-only as friendList.
     */
    class FriendViewModel : ViewModel() {
        private val _friendList = MutableLiveData<List<FriendList>>()
        val friendList: LiveData<List<FriendList>> get() = _friendList

        fun setData(data: List<FriendList>) {
            _friendList.value = data
        }
    }
}
