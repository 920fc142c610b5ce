/*
 * Shows a stored rating in a RatingBar when the snapshot exists; otherwise it only logs that no
 * rating was found.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.widget.RatingBar

import com.google.firebase.firestore.DocumentSnapshot

class RatingHandler(private val ratingBar: RatingBar) :
    (DocumentSnapshot) -> Unit {
    override fun invoke(ratingSnapshot: DocumentSnapshot) {
        if (ratingSnapshot.exists()) {
            // The field is read as a whole number and converted to Float for the bar.
            val rating = ratingSnapshot.get("rating") as Long?
            ratingBar.setRating(rating!!.toFloat())
        } else {
            println("Rating not found for this document")
        }
    }
}
