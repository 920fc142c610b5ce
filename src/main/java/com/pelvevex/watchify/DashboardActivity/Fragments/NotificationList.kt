/*
 * Holds one notification's data; type is untyped (Any?), and season and episode numbers are
 * strings.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import com.google.firebase.Timestamp

data class NotificationList(
    val id:String?,
    val userId: String,
    val type: Any?,
    val contentType: String?,
    val createdAt: Timestamp?,
    val seasonNo: String,
    val episodeNo: String,
)
