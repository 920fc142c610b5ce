/*
 * Saves a rating map to a Firestore document, choosing between update and set from a snapshot
 * passed in by the caller.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

class RatingSaveListener(
    private val ratingRef: DocumentReference,
    private val ratingData: HashMap<String, Any>
) : (DocumentSnapshot)->Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // update fails on a document that does not exist, so a missing document is created with
        // set instead.
        if (documentSnapshot.exists()) {
            // Update the Firestore document
            ratingRef.update(ratingData)
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                }
        } else {
            // Set the Firestore document
            ratingRef.set(ratingData)
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                }
        }
    }
}
