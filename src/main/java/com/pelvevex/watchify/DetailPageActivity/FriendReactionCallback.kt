package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

/**
 * Callback to handle the reaction of a friend.
 * It updates the reaction and fetches the rating for the user.
 *
 * @param reactions The reaction of the user.
 * @param userId The ID of the user.
 * @param ratingRef The Firestore document reference of the user's rating.
 * @param rating The rating of the user.
 * @param activity The TvShowDetailActivity instance.
 * @param username The username of the user.
 * @param imageUrl The URL of the user's profile image.
 * @param displayName The display name of the user.
 * @param id The ID of the content (TV show).
 * @param usersProcessed The number of users processed.
 * @param numberOfUsersWhoHaveSeen The total number of users who have seen the content.
 * @param watchedByView The RecyclerView to display the list of users who have watched.
 */
internal class FriendReactionCallback(
    private val reactions: Ref.LongRef,
    private val userId: String,
    private val ratingRef: DocumentReference,
    private val rating: Ref.LongRef,
    private val activity: TvShowDetailActivity,
    private val username: String,
    private val imageUrl: String,
    private val displayName: String,
    private val id: Int,
    private val usersProcessed: Ref.IntRef,
    private val numberOfUsersWhoHaveSeen: Int,
    private val watchedByView: RecyclerView
) : (DocumentSnapshot) -> Unit {

    /**
     * Second step of a chain: the reaction is read first, then the rating fetch starts, and
     * FriendRatingCallback adds the user to the list.
     */
    override fun invoke(reactionDoc: DocumentSnapshot) {
        if (reactionDoc.exists()) {
            // Stored in the shared LongRef so FriendRatingCallback reads the same value. The field
            // must be an integer for the Long cast to succeed.
            reactions.element = reactionDoc.get("reaction") as Long
        } else {
            // A missing document leaves the earlier reaction value in place, and the rating fetch
            // still runs, so the user is still listed.
            println("Reaction not found for $userId")
        }

        // Fetch the user's rating
        ratingRef.get().addOnSuccessListener(
            FriendRatingCallback(
                rating,
                userId,
                activity,
                username,
                imageUrl,
                displayName,
                reactions,
                id,
                usersProcessed,
                numberOfUsersWhoHaveSeen,
                watchedByView
            )
        )
    }

}
