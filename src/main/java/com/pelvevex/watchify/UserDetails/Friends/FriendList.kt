/*
 * Row model for follow lists; its defaults give the no-argument constructor Firestore needs.
 */
package com.pelvevex.watchify.UserDetails.Friends

import com.google.firebase.Timestamp

data class FriendList(
    val userId: String = "",
    val following_from: Timestamp? = null,
)
