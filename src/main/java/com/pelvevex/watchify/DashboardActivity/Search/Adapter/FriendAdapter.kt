/*
 * Feeds a RecyclerView with friend rows, each showing avatar, names, an optional reaction chip and
 * rating chip, and for some view types a button that sends the current content to that friend. The
 * adapter holds the caller's mutable list plus a filtered view of it; filterByName and updateData
 * change what is shown, while getItemCount and onBindViewHolder read only the filtered view. A
 * send tap calls addMessage, which looks in the friend's Firestore messages subcollection for a
 * matching entry from USER_ID and adds one only when none is found. Tapping the avatar opens
 * UserActivity for that friend.
 */
package com.pelvevex.watchify.DashboardActivity.Search.Adapter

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
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserDetails.UserActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class FriendAdapter(private val userList: MutableList<FriendList>) : RecyclerView.Adapter<FriendAdapter.ViewHolder>() {

    /**
     * Starts as the very same list object as userList, so updateData's in-place changes show up
     * here until a non-empty filter replaces it with a separate filtered copy; after that, new
     * data appears only once filterByName runs again.
     */
    private var filteredData: List<FriendList> = userList

    fun filterByName(query: String){
        // An empty query restores the full list; otherwise displayName is matched as a
        // case-insensitive substring, so "an" matches both "Dan" and "ANNA".
        filteredData = if(query.isEmpty())
            userList

        else {
            userList.filter {
                it.displayName.contains(query,true)
            }
        }
        // The filtered list can change size and order, so every row is rebound rather than
        // tracking individual changes.
        notifyDataSetChanged()

    }
    /**
     * Clears and refills the list passed to the constructor instead of swapping references, so
     * filteredData still sees the new items while it points at that list.
     */
    fun updateData(newFriendList: List<FriendList>) {
        userList.clear()
        userList.addAll(newFriendList)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.friend_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = filteredData[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int = filteredData.size

    /**
     * Views are looked up on each bind, and every field and listener is reassigned so a recycled
     * row does not keep the previous friend's values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(user: FriendList) {
            val usernameTextView: TextView = itemView.findViewById(R.id.usernameTextView)
            val ratingTxt : Chip = itemView.findViewById(R.id.ratingBar)
            val reactionTxt : Chip = itemView.findViewById(R.id.reactionTxt)
            val displayNameTextView: TextView = itemView.findViewById(R.id.displayNameTextView)
            val profileImageView: ImageView = itemView.findViewById(R.id.profileImageView)
            val sendBtn : MaterialButton = itemView.findViewById(R.id.sendBtn)
            val userLayout : LinearLayout = itemView.findViewById(R.id.userLayout)

            // reaction is converted to an Int so it can be matched against the codes 1 to 3 below.
            val reaction = user.reaction.toInt()
            // A recycled row may carry "Sent" from the friend it showed before.
            sendBtn.text = "Send"

            // View type 1 hides the send button; types 2, 3 and 4 show it with a listener that
            // relabels it and calls addMessage, which branches on the same viewType to choose
            // which fields identify the message.
            when(user.viewType){
                1 -> {
                    sendBtn.visibility = View.GONE
                }
                2 -> {
                    sendBtn.visibility = View.VISIBLE
                    sendBtn.setOnClickListener {
                        sendBtn.text = "Sent"
                        addMessage(user.userId,user.contentType,user.id,user)
                    }

                }
                3 -> {
                    sendBtn.visibility = View.VISIBLE
                    sendBtn.setOnClickListener {
                        sendBtn.text = "Sent"
                        addMessage(user.userId,user.contentType,user.id,user)
                    }
                }
                4 -> {
                    sendBtn.visibility = View.VISIBLE
                    sendBtn.setOnClickListener {
                        sendBtn.text = "Sent"
                        addMessage(user.userId,user.contentType,user.id,user)
                    }

                }
            }

            // Codes 1, 2 and 3 pick the chip label; any other value, including 0, hides the chip.
            when(reaction){

                1 -> {
                    reactionTxt.visibility = View.VISIBLE
                    reactionTxt.text = "\uD83D\uDE0D Loved it"
                }
                2 -> {
                    reactionTxt.visibility = View.VISIBLE
                    reactionTxt.text = "☺️ Enjoyed it"
                }
                3 -> {
                    reactionTxt.visibility = View.VISIBLE
                    reactionTxt.text = "\uD83D\uDE15 Mixed feeling"
                }
                else -> reactionTxt.visibility = View.GONE
            }


            // The chip is shown only for a positive rating, but its text is set either way.
            if (user.rating > 0){
                ratingTxt.visibility = View.VISIBLE
            } else {
                ratingTxt.visibility = View.GONE
            }

            ratingTxt.text = "⭐️ ${user.rating}"
            usernameTextView.text = user.username
            displayNameTextView.text = user.displayName

            // Glide loads profileUrl asynchronously into the avatar for this row.
            Glide.with(itemView.context)
                .load(user.profileUrl)
                .into(profileImageView)

            profileImageView.setOnClickListener {
                val intent = Intent(itemView.context, UserActivity::class.java)
                // The friend's id travels under the "user_id" extra for UserActivity to read.
                intent.putExtra("user_id", user.userId)
                itemView.context.startActivity(intent)
            }
        }

    }

    // Adds a message to the recipient's feed unless an identical one is already there
    private fun addMessage(uid : String?, type : String, id : Int?, user: FriendList) {
        val firestore = FirebaseFirestore.getInstance()
        // Messages go to userData/<uid>/messages, that is, the recipient's subcollection, not the
        // sender's.
        val data = firestore.collection("userData").document(uid.toString()).collection("messages")

        // Type 2 matches on sender, content type and content id with notificationType "sent";
        // types 3 and 4 also match season and episode numbers and use "sentEpisode" and
        // "sentSeason".
        when(user.viewType){
            2 -> {
                // The content id is compared as a string because it is stored as one, so an id of
                // 42 is matched and written as "42".
                val query = data
                    .whereEqualTo("userId",USER_ID)
                    .whereEqualTo("contentType", type)
                    .whereEqualTo("contentId", id.toString())
                    .get()

                query.addOnSuccessListener { snap ->
                    if (snap.isEmpty){
                        // isSeen starts false and createdAt is filled in by the server clock
                        // rather than the device's.
                        val txt : HashMap<String,Any> = hashMapOf(
                            "contentId" to id.toString(),
                            "userId" to USER_ID,
                            "notificationType" to "sent",
                            "isSeen" to false,
                            "contentType" to type,
                            "createdAt" to FieldValue.serverTimestamp()
                        )

                        // Neither outcome changes the row; its "Sent" label was set before the
                        // lookup began.
                        val task = data.add(txt)
                        task.addOnSuccessListener {

                        }.addOnFailureListener {  }
                    }
                }.addOnFailureListener {

                }
            }
            3 -> {
                // Season and episode are part of the match here, so the same content sent for a
                // different episode counts as a new message.
                val query = data
                    .whereEqualTo("userId",USER_ID)
                    .whereEqualTo("contentType", type)
                    .whereEqualTo("contentId", id.toString())
                    .whereEqualTo("seasonNumber", user.seasonNumber.toString())
                    .whereEqualTo("episodeNumber", user.episodeNumber.toString())
                    .get()

                query.addOnSuccessListener { snap ->
                    if (snap.isEmpty){
                        // Same fields as the plain send plus season and episode, all stored as
                        // strings to match the lookup above.
                        val txt : HashMap<String,Any> = hashMapOf(
                            "contentId" to id.toString(),
                            "userId" to USER_ID,
                            "seasonNumber"  to user.seasonNumber.toString(),
                            "episodeNumber" to user.episodeNumber.toString(),
                            "notificationType" to "sentEpisode",
                            "isSeen" to false,
                            "contentType" to type,
                            "createdAt" to FieldValue.serverTimestamp()
                        )

                        val task = data.add(txt)
                        task.addOnSuccessListener {

                        }.addOnFailureListener {  }
                    }
                }.addOnFailureListener {

                }
            }
            4 -> {
                // Matches on the same five fields as the episode case; only the notificationType
                // written below differs.
                val query = data
                    .whereEqualTo("userId",USER_ID)
                    .whereEqualTo("contentType", type)
                    .whereEqualTo("contentId", id.toString())
                    .whereEqualTo("seasonNumber", user.seasonNumber.toString())
                    .whereEqualTo("episodeNumber", user.episodeNumber.toString())
                    .get()

                query.addOnSuccessListener { snap ->
                    if (snap.isEmpty){
                        // Records the send as "sentSeason" while keeping both season and episode
                        // numbers.
                        val txt : HashMap<String,Any> = hashMapOf(
                            "contentId" to id.toString(),
                            "userId" to USER_ID,
                            "seasonNumber"  to user.seasonNumber.toString(),
                            "episodeNumber" to user.episodeNumber.toString(),
                            "notificationType" to "sentSeason",
                            "isSeen" to false,
                            "contentType" to type,
                            "createdAt" to FieldValue.serverTimestamp()
                        )

                        val task = data.add(txt)
                        task.addOnSuccessListener {

                        }.addOnFailureListener {  }
                    }
                }.addOnFailureListener {

                }
            }
        }
    }
}
