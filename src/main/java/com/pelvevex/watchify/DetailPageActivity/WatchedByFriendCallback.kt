package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.jvm.internal.Ref

/**
 * First step for one viewer. It reads the profile, then starts the reaction fetch, which leads on
 * to the rating fetch.
 */
class WatchedByFriendCallback(
    private val db: FirebaseFirestore,
    private val activity: DetailActivity,
    private val contentId: Int,
    private val friendUid: String,
    private val usersProcessed: Ref.IntRef, // Reference to track users processed
    private val numberOfUsersWhoHaveSeen: Int, // Total number of users who have seen
    private val watchedByView: RecyclerView // Reference to the RecyclerView or UI element
) : (DocumentSnapshot) -> Unit {
    override fun invoke(userData: DocumentSnapshot) {
        if (userData.exists()) {
            // Missing profile fields fall back to "" so a row can still be built.
            val uid = userData.getString("uid") ?: ""
            val displayName = userData.getString("displayName") ?: ""
            val username = userData.getString("username") ?: ""
            val imageUrl = userData.getString("profileUrl") ?: ""

            // Rating and reaction sit under contentData/contentType/contentId/userActivities and
            // are keyed by the profile's uid field, not friendUid.
            val ratingRef = db.collection("contentData")
                .document(activity.contentType).collection(contentId.toString())
                .document("userActivities").collection("userRating").document(uid)

            val reactionRef = db.collection("contentData")
                .document(activity.contentType).collection(contentId.toString())
                .document("userActivities").collection("reactions").document(uid)

            // Shared holders filled in by the reaction and rating callbacks
            val rating = Ref.LongRef()
            // A new pair of holders, starting at 0, is made for every viewer, so values never
            // carry over between rows.
            val reactions = Ref.LongRef()
            
            // Only a successful reaction fetch goes on to the rating fetch and the viewer count.
            reactionRef.get().addOnSuccessListener(
                WatchedByReactionCallback(
                    reactions,
                    uid,
                    ratingRef,
                    rating,
                    activity,
                    username,
                    imageUrl,
                    displayName,
                    contentId,
                    usersProcessed, // Pass the reference here
                    numberOfUsersWhoHaveSeen, // Pass the total number
                    watchedByView // Pass the view
                )
            )


        } else {
            // Handle case when the user does not exist in 'userData'
            println("User data not found for $friendUid")
        }
    }
}
