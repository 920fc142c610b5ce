package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

/**
 * Callback to handle the rating of a friend.
 * It updates the rating for the user, adds the user to the friend list and,
 * once all users are processed, sets the adapter on the RecyclerView.
 *
 * @param rating The rating of the user.
 * @param userId The ID of the user.
 * @param activity The TvShowDetailActivity instance.
 * @param username The username of the user.
 * @param imageUrl The URL of the user's profile image.
 * @param displayName The display name of the user.
 * @param reactions The reaction of the user.
 * @param id The ID of the content.
 * @param usersProcessed The number of users processed.
 * @param numberOfUsersWhoHaveSeen The total number of users who have seen the content.
 * @param watchedByView The RecyclerView to display the list of users who have watched.
 */
internal class FriendRatingCallback(
    private val rating: Ref.LongRef,
    private val userId: String,
    private val activity: TvShowDetailActivity,
    private val username: String,
    private val imageUrl: String,
    private val displayName: String,
    private val reactions: Ref.LongRef,
    private val id: Int,
    private val usersProcessed: Ref.IntRef,
    private val numberOfUsersWhoHaveSeen: Int,
    private val watchedByView: RecyclerView
) :
    (DocumentSnapshot) -> Unit {
    override fun invoke(ratingDoc: DocumentSnapshot) {
        if (ratingDoc.exists()) {
            // Requires the field to be stored as an integer, which Firestore returns as Long; any
            // other type or a missing field fails the cast.
            rating.element = ratingDoc.get("rating") as Long
        } else {
            // A missing rating document leaves rating at its earlier value, and the user is still
            // added below.
            println("Rating not found for $userId")
        }

        activity.friendList.add(
            FriendList(
                userId,
                username,
                imageUrl,
                displayName,
                rating.element,
                reactions.element,
                1,
                activity.contentType,
                id,
                0,
                0
            )
        )

        // The counter is shared by every user's callback chain, so the adapter is set once, by
        // whichever callback reaches numberOfUsersWhoHaveSeen, for example the third of three. If
        // any fetch never succeeds, the count is never reached and no adapter is set.
        usersProcessed.element++
        if (usersProcessed.element == numberOfUsersWhoHaveSeen) {
            val adapter = FriendAdapter(activity.friendList)
            watchedByView.adapter = adapter
        }
    }

}
