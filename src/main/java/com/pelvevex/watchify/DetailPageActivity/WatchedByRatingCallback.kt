/*
 * Final step of the per-friend "watched by" chain, run after WatchedByReactionCallback. It reads
 * the friend's rating, appends a FriendList entry with the rating and reaction, and counts that
 * friend as processed. The rating and reaction values come from Ref holders shared with the
 * earlier callback. The usersProcessed counter is shared across all friends, so the adapter is
 * attached once the expected total is reached.
 */
package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

class WatchedByRatingCallback(
    private val rating: Ref.LongRef,
    private val userId: String,
    private val activity: DetailActivity,
    private val username: String,
    private val imageUrl: String,
    private val displayName: String,
    private val reactions: Ref.LongRef,
    private val contentId: Int,
    private val usersProcessed: Ref.IntRef,
    private val numberOfUsersWhoHaveSeen: Int,
    private val watchedByView: RecyclerView
) : (DocumentSnapshot) -> Unit {
    override fun invoke(ratingDoc: DocumentSnapshot) {
        if (ratingDoc.exists()) {
            // A missing document or field keeps the holder's current value, which is 0 unless it
            // was set earlier.
            rating.element = ratingDoc.getLong("rating") ?: rating.element
        } else {
            println("Rating not found for $userId")
        }

        // Store the data into friendList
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
                contentId,
                0,
                0
            )
        )

        // Increment users processed and check if all are done
        usersProcessed.element += 1
        // The adapter is set only on exact equality. For example, with numberOfUsersWhoHaveSeen at
        // 3, it attaches on the third call and not before.
        if (usersProcessed.element == numberOfUsersWhoHaveSeen) {
            // When all users have been processed, set the adapter
            val friendAdapter = FriendAdapter(activity.friendList)
            watchedByView.adapter = friendAdapter
        }

    }
}
