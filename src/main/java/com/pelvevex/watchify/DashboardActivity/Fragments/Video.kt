/*
 * Holds one video's name, title and URL as plain string values.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class Video(
    val name: String,
    val title: String,
    val url: String
)
