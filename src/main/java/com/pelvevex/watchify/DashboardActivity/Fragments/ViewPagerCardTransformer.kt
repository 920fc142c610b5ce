package com.pelvevex.watchify.DashboardActivity.Fragments

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ViewPagerCardTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position >= 0) {
            // Pages at or right of center shrink, fade and lift with distance
            page.scaleX = 0.9f - (0.05f * position)
            page.scaleY = 0.9f
            page.alpha = 1 - (0.3f * position)
            // Cancels the pager's own horizontal offset, so neighbouring pages sit at the same x
            // as the centred one.
            page.translationX = -page.width * position
            page.translationY = -30 * position
        } else {
            // Pages left of center shrink, fade and drop with distance
            page.alpha = 1 + (0.3f * position)
            page.scaleX = 0.9f + (0.05f * position)
            page.scaleY = 0.9f
            page.translationX = page.width * position
            page.translationY = 30 * position
        }
    }
}
