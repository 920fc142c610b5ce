/*
 * Pairs a watchlist entry's id, kept as a string, with its media type.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class WatchlistItem(
    val id: String,
    val mediaType: String
)
