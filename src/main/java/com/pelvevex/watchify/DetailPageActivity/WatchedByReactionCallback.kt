package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

/**
 * Middle step for one viewer. It stores the reaction, then fetches the rating and passes both
 * holders along.
 */
class WatchedByReactionCallback(
    private val reactions: Ref.LongRef,
    private val userId: String,
    private val ratingRef: DocumentReference,
    private val rating: Ref.LongRef,
    private val activity: DetailActivity,
    private val username: String,
    private val imageUrl: String,
    private val displayName: String,
    private val contentId: Int,
    private val usersProcessed: Ref.IntRef, // Referencing usersProcessed
    private val numberOfUsersWhoHaveSeen: Int, // Referencing total number of users
    private val watchedByView: RecyclerView // Referencing watchedByView
) : (DocumentSnapshot) -> Unit {
    override fun invoke(reactionDoc: DocumentSnapshot) {
        if (reactionDoc.exists()) {
            // A missing reaction document or field leaves the holder unchanged.
            reactions.element = reactionDoc.getLong("reaction") ?: reactions.element
        } else {
            println("Reaction not found for $userId")
        }

        // Fetch the rating for each user
        ratingRef.get().addOnSuccessListener(
            WatchedByRatingCallback(
                rating,
                userId,
                activity,
                username,
                imageUrl,
                displayName,
                reactions,
                contentId,
                usersProcessed, // Pass the reference here
                numberOfUsersWhoHaveSeen, // Pass the total number
                watchedByView // Pass the view
            )
        )



    }
}
