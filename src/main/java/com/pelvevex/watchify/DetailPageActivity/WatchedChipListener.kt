/*
 * Labels a chip Watched when a Firestore snapshot's document exists, and hides the chip otherwise.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.view.View
import com.google.android.material.chip.Chip
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Because it implements the function type, an instance can be passed wherever a snapshot lambda is
 * expected.
 */
internal class WatchedChipListener(private val watchedChip: Chip) : (DocumentSnapshot) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            watchedChip.text = "Watched"
        } else {
            watchedChip.visibility = View.GONE
        }
    }
}
