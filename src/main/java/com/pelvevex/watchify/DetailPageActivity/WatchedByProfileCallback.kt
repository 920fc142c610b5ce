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

/**
 * Callback to handle the result of fetching a user's profile from Firestore for "Watched by" section.
 * Updates the UI with the user's profile image and watched status.
 *
 * @param activity The TvShowDetailActivity instance where the result will be displayed.
 * @param numberOfUsersWhoHaveSeen The total number of users who have seen the content.
 * @param firstUser The ID of the first user in the list.
 */
internal class FirstWatchedUserListener(
    private val activity: TvShowDetailActivity,
    private val numberOfUsersWhoHaveSeen: Int,
    private val firstUser: String
) : (DocumentSnapshot) -> Unit {

    /**
     * Called when the user's profile data is successfully fetched from Firestore.
     * Updates the UI with the profile image and the watched status text.
     *
     * @param userData The DocumentSnapshot containing the user's profile data.
     */
    override fun invoke(userData: DocumentSnapshot) {
        if (userData.exists()) {
            // getString gives null for a missing field; the null is passed to Glide as is, and a
            // null username shows as "null" in the text.
            val profileUrl = userData.getString("profileUrl")
            val username = userData.getString("username")

            // Load the profile image using Glide
            Glide.with(activity.applicationContext).load(profileUrl)
                .into(activity.binding.watchImg)

            // Update the watched by text based on the number of users
            if (numberOfUsersWhoHaveSeen > 1) {
                // The count includes the shown user, so the rest is n - 1: with 4 viewers the text
                // reads "Watched by <username> and 3 others".
                activity.binding.watchedByTxt.setText("Watched by $username and ${numberOfUsersWhoHaveSeen - 1} others")
            } else {
                activity.binding.watchedByTxt.setText("Watched by $username")
            }

            // Show the watched by layout
            activity.binding.watchedByLayout.visibility = View.VISIBLE
        } else {
            // When the profile document is missing, watchedByLayout keeps whatever visibility it
            // already had.
            println("User not found in 'userData' for $firstUser")
        }
    }
}
