/*
 * Deletes every document returned by a Firestore query, one delete call per document, without
 * waiting on earlier deletes; an empty query deletes nothing.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.QuerySnapshot

object RemoveNotificationListener : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        for (document in querySnapshot.documents) {
            // Get a reference to the document
            val docRef = document.reference
            docRef.delete()
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                }
        }
    }
}
