package com.pelvevex.watchify.DetailPageActivity

import android.view.View
import android.widget.FrameLayout

/**
 * A scroll change listener for the TV show detail page.
 * It forwards scrolling events to the [TvShowDetailActivity.onScrollChanged] function
 * to handle logic for scrolling behavior.
 */
internal class TvShowDetailScrollListener(
    private val scrollState: kotlin.jvm.internal.Ref.IntRef,
    private val threshold: Int,
    private val flag: kotlin.jvm.internal.Ref.BooleanRef,
    private val activity: TvShowDetailActivity,
    private val layout: FrameLayout,
) : View.OnScrollChangeListener {

    /**
     * Called when the scroll position changes.
     *
     * @param scrollX Current horizontal scroll origin.
     * @param scrollY Current vertical scroll origin.
     * @param oldScrollX Previous horizontal scroll origin.
     * @param oldScrollY Previous vertical scroll origin.
     */
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // scrollState and flag are shared Ref holders, so any change onScrollChanged makes to them
        // carries into the next scroll event and is visible to every other holder of the same
        // references.
        TvShowDetailActivity.onScrollChanged(
            scrollState,
            threshold,
            flag,
            activity,
            layout,
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }
}
