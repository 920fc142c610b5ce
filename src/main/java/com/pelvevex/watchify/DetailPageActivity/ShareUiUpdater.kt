/*
 * Wraps one call to the activity's updateShareUI in a Runnable, so the call can be handed to
 * anything that runs a Runnable. It stores the JSON object, the IDs and the target views, and
 * passes them on unchanged when run.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.chip.Chip

import org.json.JSONObject

internal class ShareUiUpdater(
    private val activity: DetailActivity,
    private val jsonObject: JSONObject,
    private val uid: String,
    private val id: Int,
    private val poster: ImageView,
    private val runtimeChip: Chip,
    private val yearChip: Chip,
    private val watchedChip: Chip,
    private val recyclerView: ViewPager2,
    private val title: TextView
) : Runnable {
    public override fun run() {
        activity.updateShareUI(
            jsonObject,
            uid,
            id,
            poster,
            runtimeChip,
            yearChip,
            watchedChip,
            recyclerView,
            title
        )
    }
}
