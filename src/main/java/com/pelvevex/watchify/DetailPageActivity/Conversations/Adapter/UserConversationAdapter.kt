/*
 * Shows each DetailActivity.UserConversation as one text row and passes taps back to the listener
 * given by the caller. The holder registers its click handler once, and the handler looks up the
 * item from the list at click time.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.R

class UserConversationAdapter(
    private val context: Context,
    private val userConversations: List<DetailActivity.UserConversation>,
    private val itemClickListener: OnItemClickListener  // Interface for item click events
) : RecyclerView.Adapter<UserConversationAdapter.UserConversationViewHolder>() {

    /**
     * The handler is attached once per holder in init, not on every bind.
     */
    inner class UserConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userIdTextView: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is read when the click happens. NO_POSITION, such as during a
                // removal, means no item is reported.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(userConversations[position])  // Notify item click event
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserConversationViewHolder {
        // The layout is inflated with the adapter's context rather than the parent's.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_conversation, parent, false)
        return UserConversationViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserConversationViewHolder, position: Int) {
        val currentItem = userConversations[position]
        // Content and userId are joined by "- ", so content "Great" and userId "u1" show as
        // "Great- u1".
        holder.userIdTextView.text = "${currentItem.content}- ${currentItem.userId}"

    }

    override fun getItemCount(): Int {
        return userConversations.size
    }

    /**
     * Implemented by the owner of the list. It receives the tapped item itself rather than its
     * position.
     */
    interface OnItemClickListener {
        fun onItemClick(userConversation: DetailActivity.UserConversation)  // Handle item click events
    }
}
