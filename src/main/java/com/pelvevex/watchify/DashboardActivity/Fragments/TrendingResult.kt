/*
 * Groups one page of trending entries with the total page count.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class TrendingResult(
    val results: List<TrendingItem>,
    val total_pages: Int
)
