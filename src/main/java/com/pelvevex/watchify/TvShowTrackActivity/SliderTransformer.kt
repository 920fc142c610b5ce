package com.pelvevex.watchify.TvShowTrackActivity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shrinks and fades pages with their distance from the centre; pages further away than
 * offscreenLimit are hidden.
 */
class SliderTransformer(private val offscreenLimit: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = Math.abs(position)
        page.scaleX = 1 - 0.15f * Math.min(distance, 1f)
        page.scaleY = page.scaleX
        page.alpha = if (distance > offscreenLimit) 0f else 1 - 0.3f * Math.min(distance, 1f)
    }
}
