package com.pelvevex.watchify.TMDB.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * TMDB's API root. Every TMDB request of the app starts with it; tests and the README's start
 * point it at the stand-in server in stubs/tmdb.
 */
var BASE_URL = "https://api.themoviedb.org/3"

/** The signed-in user's uid, set by MainActivity once sign-in is done. */
var USER_ID = ""

/** Content type ("movie" or "tv") under which conversations are kept in contentData. */
var CONTENT_TYPE = "movie"

/**
 * The browse screens' query, read each time a page is fetched: "trending" pages TMDB's weekly
 * trending list, anything else pages discover with the filters below (an empty one is left out).
 */
var TYPE = ""
var SORT_BY = ""
var TODAYSDATE = ""
var FROMDATE = ""
var MGENRE = ""
var TGENRE = ""
var REGION = ""
var WATCH_PROVIDER = ""

private var muted = false

/** Whether clips play muted; shared by every clip. */
fun isMuted() = muted

fun setMuted(value: Boolean) {
    muted = value
}

object TheMovieDBClient {
    /** Built on each call, so that a changed BASE_URL is followed. */
    fun getClient(): TheMovieDBInterface = Retrofit.Builder()
        .baseUrl("$BASE_URL/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TheMovieDBInterface::class.java)
}
