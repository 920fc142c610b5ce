package com.pelvevex.watchify.DetailPageActivity

import org.json.JSONObject

/**
 * Updates the UI of TvShowDetailActivity with the given TV show details.
 *
 * @property activity Reference to the TvShowDetailActivity instance to update.
 * @property jsonObject JSON object containing TV show details to display.
 * @property uid User ID passed on to the UI update.
 * @property id TV show ID passed on to the UI update.
 */
internal class FetchDetailUpdater(
    private val activity: TvShowDetailActivity,
    private val jsonObject: JSONObject,
    private val uid: String,
    private val id: Int
) {
    /**
     * Calls the updateUI method of TvShowDetailActivity to update the screen.
     */
    fun update() {
        // Uses the references captured at construction, so the JSON object and ids are fixed when
        // the updater is created.
        activity.updateUI(jsonObject, uid, id)
    }
}
