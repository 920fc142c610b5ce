package com.pelvevex.watchify.DetailPageActivity

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.FirebaseFirestore

/**
 * A View.OnClickListener for buttons in the TV show detail activity.
 * Delegates to onButtonClicked in TvShowDetailActivity.
 *
 * @param contentKey The key passed on to the click handler.
 * @param firestore The Firebase Firestore instance for backend operations.
 * @param activity The TvShowDetailActivity instance handling the data.
 * @param index The index passed on to the click handler.
 * @param button The MaterialButton that was clicked.
 */
internal class TvShowDetailClickListener(
    private val contentKey: String,
    private val firestore: FirebaseFirestore,
    private val activity: TvShowDetailActivity,
    private val index: Int,
    private val button: MaterialButton
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     * Delegates the click handling to onButtonClicked in TvShowDetailActivity.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Every constructor value is passed through unchanged with the clicked view, which may be
        // null as the platform signature allows; this listener holds no handling logic of its own.
        TvShowDetailActivity.onButtonClicked(contentKey, firestore, activity, index, button, view)
    }
}
