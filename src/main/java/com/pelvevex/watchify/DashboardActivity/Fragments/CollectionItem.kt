/*
 * Carries a collection's document id, title and owner user id, each nullable.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class CollectionItem(
val id:String?,
val title:String?,
val userId:String?,
)
