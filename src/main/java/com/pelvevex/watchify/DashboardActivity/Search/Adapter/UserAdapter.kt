/*
 * Lists user profiles with username, display name and avatar. A tap on a row opens UserActivity
 * with that user's id under "user_id". The adapter keeps the exact list it was given, and
 * updateUsers changes that list in place, so the caller's list object is the one that changes.
 */
package com.pelvevex.watchify.DashboardActivity.Search.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Fragments.ActivityFragment
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.UserActivity

class UserAdapter(private val userList: MutableList<ActivityFragment.User>) :
    RecyclerView.Adapter<UserAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by id on every bind, and the click listener is set again each time,
         * so a tap always uses the user currently bound to the row.
         */
        fun bind(user: ActivityFragment.User) {
            itemView.findViewById<TextView>(R.id.usernameTextView).text = user.username
            itemView.findViewById<TextView>(R.id.displayNameTextView).text = user.displayName

            val img = itemView.findViewById<ImageView>(R.id.profileImageView)
            val userlayout = itemView.findViewById<LinearLayout>(R.id.userLayout)

            // Load profile image using Glide
            Glide.with(itemView.context).load(user.profileUrl).into(img)

            userlayout.setOnClickListener {
                val intent = Intent(itemView.context,UserActivity::class.java)
                intent.putExtra("user_id", user.userId)
                itemView.context.startActivity(intent)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(userList[position])
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * The list is cleared before the copy, so passing the adapter's own list empties it and leaves
     * zero rows.
     */
    fun updateUsers(newUsers: MutableList<ActivityFragment.User>) {
        userList.clear()
        userList.addAll(newUsers)
        // This redraws every row, with no per-item change animations.
        notifyDataSetChanged()
    }
}
