/*
 * Saves rating data to one document after checking whether that document exists. An existing
 * document is updated with the map, and a missing one is created with set. The results of both
 * writes are ignored.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

class RatingSaveHandler(
    private val ratingRef: DocumentReference,
    private val ratingData: HashMap<String, Any>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(ratingSnapshot: DocumentSnapshot) {
        if (ratingSnapshot.exists()) {
            ratingRef.update(ratingData).addOnSuccessListener(UpdateDoneHandler)
                .addOnFailureListener(OnFailureListener { })
        } else {
            ratingRef.set(ratingData).addOnSuccessListener(SetDoneHandler).addOnFailureListener(OnFailureListener { })
        }
    }
}
