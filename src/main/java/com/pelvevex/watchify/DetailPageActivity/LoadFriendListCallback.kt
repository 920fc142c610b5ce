package com.pelvevex.watchify.DetailPageActivity

import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot

internal class LoadFriendListCallback(
    private val db: FirebaseFirestore,
    private val activity: DetailActivity,
    private val contentId: Int
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        // Each friend's profile is fetched separately, so entries arrive in completion order
        // rather than query order.
        for (document in querySnapshot.documents) {
            val friendUid = document.id

            db.collection("userData").document(friendUid).get().addOnCompleteListener{ task ->

                if (task.isSuccessful){
                    val userData = task.result

                    if (userData.exists()) {
                        // toString() on a missing field gives the text "null" instead of throwing.
                        val uid =
                            userData.get("uid").toString()
                        val displayName = userData.get("displayName")
                            .toString()
                        val username = userData.get("username")
                            .toString()
                        val profileUrl = userData.get("profileUrl")
                            .toString()

                        // These entries pass 2 where the watched-by list passes 1, with the rating
                        // and reaction fixed at 0.
                        activity.shareFriendList.add(
                            FriendList(
                                uid,
                                username,
                                profileUrl,
                                displayName,
                                0,
                                0,
                                2,
                                activity.contentType,
                                contentId,
                                0,
                                0
                            )
                        )
                        
                    }
                }else{
                    println("failed")
                }

                // This runs after every fetch, whether it succeeds or fails, so the list refreshes
                // as each friend completes.
                activity.shareFriendAdapter.notifyDataSetChanged()
            }
        }
    }
}

/**
 * Callback to load friends from the snapshot and fetch their details from the "userData" collection.
 * For each friend document, it retrieves additional details such as display name, username,
 * and profile URL, then adds them to the `shareFriendList` in `TvShowDetailActivity`.
 *
 * @param db - FirebaseFirestore instance to access the "userData" collection.
 * @param activity - Reference to TvShowDetailActivity.
 * @param id - The ID of the content.
 */
internal class LoadTvFriendListCallback(
    private val db: FirebaseFirestore,
    private val activity: TvShowDetailActivity,
    private val id: Int
) : (QuerySnapshot) -> Unit {

    /**
     * Called when the snapshot is successfully retrieved from Firestore.
     * Iterates through the list of documents and fetches user data for each friend.
     *
     * @param snapshot - The snapshot containing the list of friend documents.
     */
    override fun invoke(snapshot: QuerySnapshot) {
        // One userData fetch starts per friend document. Results complete asynchronously in any
        // order, so shareFriendList order need not match snapshot order. An empty snapshot adds
        // nothing and never notifies the adapter.
        for (document in snapshot.documents) {
            val userId = document.id

            // The friend document's id is used as the userData document id.
            db.collection("userData").document(userId).get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val docSnapshot = task.result
                        if (docSnapshot.exists()) {
                            // A missing field becomes the string "null" through toString(), not a
                            // null value.
                            val uid = docSnapshot.get("uid").toString()
                            val displayName = docSnapshot.get("displayName").toString()
                            val username = docSnapshot.get("username").toString()
                            val imageUrl = docSnapshot.get("profileUrl").toString()

                            activity.shareFriendList.add(
                                FriendList(
                                    uid,
                                    username,
                                    imageUrl,
                                    displayName,
                                    0,
                                    0,
                                    2,
                                    activity.contentType,
                                    id,
                                    0,
                                    0
                                )
                            )
                        }
                    } else {
                        println("failed")
                    }

                    // Runs after every completion, whether it succeeded, failed or found no user
                    // document.
                    activity.shareFriendAdapter.notifyDataSetChanged()
                }
        }
    }
}
