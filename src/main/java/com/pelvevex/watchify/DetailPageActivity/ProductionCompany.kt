/*
 * Holds a production company's id, name, origin country and nullable logo path.
 */
package com.pelvevex.watchify.DetailPageActivity

data class ProductionCompany(
    val id: Int,
    val logo_path: String?,
    val name: String,
    val origin_country: String
)
