/*
 * Carries one trending entry's id, image paths, title, name and media type.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class TrendingItem(
    val poster_path: String,
    val id: Int,
    val backdrop_path: String,
    val title: String,
    val name: String,
    val media_type: String
)
