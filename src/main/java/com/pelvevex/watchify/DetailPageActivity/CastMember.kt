/*
 * Holds one cast entry; profilePath may be null.
 */
package com.pelvevex.watchify.DetailPageActivity

data class CastMember(
    val id: Int,
    val name: String,
    val character: String,
    val profilePath: String?
)
