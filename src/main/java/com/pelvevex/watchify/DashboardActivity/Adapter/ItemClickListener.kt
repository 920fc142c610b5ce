package com.pelvevex.watchify.DashboardActivity.Adapter

import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem

/**
 * Hears a long-press on a WatchlistAdapter row; the screen that owns the list decides what it does.
 */
interface ItemClickListener {
    fun onItemClick(watchlistItems: WatchlistItem, position: Int)
}
