/*
 * Passes all nine arguments unchanged and in the same order to the activity's updateShareUI,
 * giving one entry point that takes a show's JSON, user id, content id and the poster, chip, pager
 * and header views.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import org.json.JSONObject

fun TvShowDetailActivity.updateShareUiOnCreate(
    tvShow: JSONObject,
    uid: String,
    contentId: Int,
    poster: ImageView,
    runtimeChip: Chip,
    yearChip: Chip,
    watchedChip: Chip,
    recyclerView: ViewPager2,
    headerTitle: TextView
) {
    updateShareUI(
        tvShow, uid, contentId, poster, runtimeChip, yearChip, watchedChip, recyclerView,
        headerTitle
    )
}
