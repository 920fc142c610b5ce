package com.pelvevex.watchify.DetailPageActivity

import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Shows the first viewer's photo and name in the watched-by summary.
 */
class WatchedByProfileCallback(
    private val activity: DetailActivity,
    private val numberOfUsersWhoHaveSeen: Int,
    private val firstUser: String
) : (DocumentSnapshot) -> Unit {
    override fun invoke(userData: DocumentSnapshot) {
        if (userData.exists()) {
            val userProfile = userData.getString("profileUrl")
            val username = userData.getString("username")

            Glide.with(activity.applicationContext).load(userProfile).into(activity.binding.watchImg)


            // The named user is left out of the count. With 3 viewers the text reads "Watched by
            // name and 2 others".
            if (numberOfUsersWhoHaveSeen > 1) {
                activity.binding.watchedByTxt.text =
                    "Watched by $username and ${numberOfUsersWhoHaveSeen - 1} others"
            } else {
                activity.binding.watchedByTxt.text = "Watched by $username"
            }

            // The layout becomes visible only when the profile document exists.
            activity.binding.watchedByLayout.visibility = View.VISIBLE
        } else {
            // Handle case when the user does not exist in 'userData'
            println("User not found in 'userData' for $firstUser")
        }

    }

}
