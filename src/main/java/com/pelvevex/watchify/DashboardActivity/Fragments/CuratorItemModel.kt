/*
 * Pairs a content id with its content type, both non-null strings.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class CuratorItemModel (
    val contentId:String,
    val contentType:String
)
