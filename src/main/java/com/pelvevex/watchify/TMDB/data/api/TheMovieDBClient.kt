package com.pelvevex.watchify.TMDB.data.api

/**
 * TMDB's API root. Every TMDB request of the app starts with it; tests and the README's start
 * point it at the stand-in server in stubs/tmdb.
 */
var BASE_URL = "https://api.themoviedb.org/3"

/** The signed-in user's uid, set by MainActivity once sign-in is done. */
var USER_ID = ""

var TYPE = ""
