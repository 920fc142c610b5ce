/*
 * Groups a viewer's uid, a target user id and a view type.
 */
package com.pelvevex.watchify.UserDetails.Friends

data class FollowList(
    val currentUserUid: String?,
    val userId: String,
    val viewType: Int
)
