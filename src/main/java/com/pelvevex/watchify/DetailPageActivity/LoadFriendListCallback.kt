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
                        activity.friendList2.add(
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
                activity.friendAdapter2.notifyDataSetChanged()
            }
        }
    }
}
