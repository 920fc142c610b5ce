/*
 * Holds one friend-list entry, where the user fields default to empty strings and the rating,
 * reaction and content fields must be given.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

data class FriendList(
    val userId: String = "",
    val username: String = "",
    val profileUrl: String = "",
    val displayName:String="",
    val rating: Long,
    val reaction: Long,
    val viewType: Int,
    val contentType: String,
    val id: Int,
    val seasonNumber: Int?,
    val episodeNumber: Int?
)
