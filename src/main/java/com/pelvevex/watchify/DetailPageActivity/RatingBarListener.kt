package com.pelvevex.watchify.DetailPageActivity

import android.widget.RatingBar
import com.google.firebase.firestore.DocumentSnapshot

class RatingBarListener(private val ratingBar: RatingBar) : (DocumentSnapshot)->Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // The stored rating must be a Long. A missing field or another type makes the cast throw,
        // and the bar shows whole numbers only.
        if (documentSnapshot.exists()) {
            // Get the saved rating
            val userRating = documentSnapshot.get("rating") as Long
            ratingBar.rating = userRating.toFloat()  // Set the saved rating
        } else {
            // Handle if no rating found
            println("Rating not found for this document")
        }
    }
}
