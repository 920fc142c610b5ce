package com.pelvevex.watchify.DetailPageActivity

import android.view.View
import com.google.android.material.chip.Chip
import com.google.firebase.firestore.DocumentSnapshot

class WatchedChipListener(private val watchedChip: Chip) : (DocumentSnapshot)->Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        // The chip stays visible, labelled Watched, only when the record exists. Otherwise it is
        // removed from the layout.
        if (documentSnapshot.exists()) {
            watchedChip.text = "Watched"
        } else {
            watchedChip.visibility = View.GONE
        }
    }

}
