/*
 * Pairs a production country's ISO 3166-1 code with its name.
 */
package com.pelvevex.watchify.DetailPageActivity

data class ProductionCountry(
    val iso_3166_1: String,
    val name: String
)
