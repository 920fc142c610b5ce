/*
 * TMDB's four paged lists as Retrofit calls, trending and discover for both movies and TV;
 * MovieDataSource executes each Call synchronously for one page and parses it into MovieResponse.
 */
package com.pelvevex.watchify.TMDB.data.api

import com.pelvevex.watchify.TMDB.data.vo.MovieResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The TMDB lists the browse screens page through; a null filter is left out of the request. */
interface TheMovieDBInterface {
    /**
     * The path has no leading slash, so it resolves under the /3/ base that TheMovieDBClient
     * builds; a leading slash would drop the /3.
     */
    @GET("trending/movie/week?api_key=YOUR_TMDB_API_KEY")
    fun getTrendingMovies(@Query("page") page: Int): Call<MovieResponse>

    /**
     * lte caps the release date and gte sets its floor, so releasedBy is the latest date allowed
     * and releasedFrom the earliest.
     */
    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY")
    fun getMovies(
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String?,
        @Query("primary_release_date.lte") releasedBy: String?,
        @Query("primary_release_date.gte") releasedFrom: String?,
        @Query("with_genres") genre: String?,
        @Query("watch_region") region: String?,
        @Query("with_watch_providers") provider: String?
    ): Call<MovieResponse>

    @GET("trending/tv/week?api_key=YOUR_TMDB_API_KEY")
    fun getTrendingTvShows(@Query("page") page: Int): Call<MovieResponse>

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY")
    fun getTvShows(
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String?,
        @Query("first_air_date.lte") airedBy: String?,
        @Query("first_air_date.gte") airedFrom: String?,
        @Query("with_genres") genre: String?,
        @Query("watch_region") region: String?,
        @Query("with_watch_providers") provider: String?
    ): Call<MovieResponse>
}
