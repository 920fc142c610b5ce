/*
 * Holds one article's content, title and url as plain strings.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class Article(
    val content: String,
    val title:String,
    val url:String,
)
