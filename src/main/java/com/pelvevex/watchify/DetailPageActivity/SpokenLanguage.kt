/*
 * Holds a spoken language's ISO 639-1 code plus two name strings.
 */
package com.pelvevex.watchify.DetailPageActivity

data class SpokenLanguage(
    val english_name: String,
    val iso_639_1: String,
    val name: String
)
