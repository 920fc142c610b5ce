/*
 * Reacts to a snapshot whose document ids are user ids: it adds them to followingList and, if that
 * list is non-empty, finds which of those users have a document in this content item's seenBy
 * subcollection. The first match's userData goes to FirstWatchedUserListener along with the total
 * match count. For every match, including the first again, the code loads userData, builds that
 * user's reactions and rating references and chains them through FriendReactionCallback, and all
 * of those callbacks share one usersProcessed counter. Each Firestore call is asynchronous, so
 * per-user callbacks may complete in any order.
 */
package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.pelvevex.watchify.getWhereIn
import kotlin.jvm.internal.Ref

/**
 * followingList is only ever appended to, so any ids already in it when invoke runs are included
 * in the query too.
 */
class WatchedByFollowingListener(
    private val followingList: ArrayList<String>,
    private val db: FirebaseFirestore,
    private val activity: TvShowDetailActivity,
    private val contentId: Int,
    private val watchedByView: RecyclerView
): (QuerySnapshot)->Unit {
    override fun invoke(seenListSnapshot: QuerySnapshot) {
        for (document in seenListSnapshot.documents) {
            val followingUid = document.id
            // Only document ids are used as user ids; no field values from this snapshot are read.
            followingList.add(followingUid)
        }

        // Check if followingList is not empty
        if (followingList.isNotEmpty()) {
            // Reference to the 'seenBy' subcollection
            val seenRef: CollectionReference = db.collection("contentData").document(activity.contentType)
                .collection(contentId.toString()).document("userActivities")
                .collection("seenBy")

            // Each result's document id is then treated as a userData id, so a seenBy document is
            // expected to be keyed by its user's uid.
            seenRef.getWhereIn("userId", followingList)
                .addOnSuccessListener { result ->
                    val numberOfUsersWhoHaveSeen = result.size

                    // numberOfUsersWhoHaveSeen counts seenBy matches, so it can exceed the number
                    // of FriendReactionCallback instances when some users lack a userData
                    // document.
                    if (result.isNotEmpty()) {
                        // Shared by all per-user listeners below
                        val usersProcessed = Ref.IntRef()
                        // Example: with matches a and b, a's userData is fetched here with count
                        // 2, and fetched again in the loop below together with b's.
                        val firstDocumentId = result[0].id
                        val firstDocumentRef = db.collection("userData").document(firstDocumentId)
                        firstDocumentRef.get().addOnSuccessListener(
                            FirstWatchedUserListener(
                                activity,
                                numberOfUsersWhoHaveSeen, firstDocumentId
                            )
                        )


                        // Proceed with each document
                        for (document in result) {
                            // The first user is fetched again here, so it also gets a rating
                            // listener. A user with no userData document never reaches
                            // FriendReactionCallback.
                            val followingUid = document.id
                            // Fetch the user's data from the reference
                            db.collection("userData").document(followingUid).get()
                                .addOnSuccessListener { userDataSnapshot ->
                                    if (userDataSnapshot.exists()) {
                                        // Only access the document if it exists
                                        val followingUser = userDataSnapshot.getString("uid") ?: ""
                                        // Missing fields fall back to empty strings, and
                                        // followingUser comes from the uid field, not from the
                                        // document id used to fetch it.
                                        val followingDisplayName = userDataSnapshot.getString("displayName") ?: ""
                                        val followingUserName = userDataSnapshot.getString("username") ?: ""
                                        val followingPicUrl = userDataSnapshot.getString("profileUrl") ?: ""

                                        // The rating and reactions references differ only in the
                                        // last subcollection, and both use followingUser as the
                                        // document id under the same contentData path as seenBy.
                                        val referenceToRating = db.collection("contentData").document(activity.contentType)
                                            .collection(contentId.toString()).document("userActivities")
                                            .collection("userRating").document(followingUser)

                                        // Each callback gets fresh LongRef holders for rating and
                                        // reactions, so only usersProcessed is shared across
                                        // users.
                                        val referenceToReactions = db.collection("contentData").document(activity.contentType)
                                            .collection(contentId.toString()).document("userActivities")
                                            .collection("reactions").document(followingUser)

                                            // Fetch the reactions, then the rating, asynchronously
                                            referenceToReactions.get().addOnSuccessListener(
                                                FriendReactionCallback(
                                                    rating = Ref.LongRef(), userId = followingUser,
                                                    ratingRef = referenceToRating, reactions = Ref.LongRef(),
                                                    activity = activity, username = followingUserName,
                                                    imageUrl = followingPicUrl, displayName = followingDisplayName,
                                                    id = contentId, usersProcessed = usersProcessed,
                                                    numberOfUsersWhoHaveSeen = numberOfUsersWhoHaveSeen,
                                                    watchedByView = watchedByView
                                                )
                                            )


                                    } else {
                                        // Handle the case where the document does not exist
                                        println("User data not found for $followingUid")
                                    }
                                }
                        }

                    } else {
                        // Also reached when followingList is non-empty but none of those users has
                        // a seenBy document; nothing further is fetched then.
                        println("No users have seen the content.")
                    }
                }
                .addOnFailureListener { e ->
                    println("Failed to query 'seenRef': $e")
                }
        }

    }
}
