/*
 * Holds one streaming provider's name, numeric id and logo image path.
 */
package com.pelvevex.watchify.DetailPageActivity

data class WatchProvider (
    val logo_path:String,
    val provider_id: Int,
    val provider_name: String
)
