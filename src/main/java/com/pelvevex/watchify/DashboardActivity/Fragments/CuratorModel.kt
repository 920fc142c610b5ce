/*
 * Holds a title and id with a Firebase Timestamp named createdAt.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import com.google.firebase.Timestamp

data class CuratorModel(
    val title: String,
    val id: String,
    val createdAt: Timestamp
)
