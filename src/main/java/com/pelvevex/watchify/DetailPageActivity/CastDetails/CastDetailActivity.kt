/*
 * Shows a person's profile screen built from three independent TMDB requests that all go through
 * one shared Volley queue. onCreate inflates the view binding, reads the person id and a type from
 * the launching intent, and then queues the requests. The detail request fills the name,
 * biography, dates and photo, and it swaps the progress bar for the content. The external-ID
 * request tints and wires the IMDb, Instagram and Twitter buttons. The movie request fills a
 * horizontal poster list, filtered by whether the person is credited as cast or as crew.
 */
package com.pelvevex.watchify.DetailPageActivity.CastDetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Adapter.TrendingAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.TrendingItem
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityCastDetailBinding
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Every callback writes through binding, so binding must be inflated in onCreate before any
 * request is queued.
 */
class CastDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCastDetailBinding
    private lateinit var mAuth: FirebaseAuth
    /**
     * Assigned only inside the movie callback, so it stays uninitialised until that response
     * parses.
     */
    private lateinit var recommendationAdapter: TrendingAdapter
    // One queue serves the screen's three requests, and its threads stop with the screen.
    private val queue by lazy { Volley.newRequestQueue(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars. The next three
        // window calls are the platform's requirements for painting the status bar a solid colour.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding = ActivityCastDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.black)

        // Only the detail response reverses these two visibilities, so the other two responses
        // never reveal the content on their own.
        binding.progressBar.visibility = (View.VISIBLE)
        binding.layout.visibility = (View.GONE)

        // A missing "id" extra falls back to 0.
        val currentCastId = intent.getIntExtra("id",0)
        // The launching intent must carry a "type" extra, because the !! throws in onCreate if it
        // is absent.
        val movieType = intent.getStringExtra("type")!!

        mAuth = FirebaseAuth.getInstance()

        val currentUser = mAuth.currentUser
        currentUser?.uid

        // Shows the person's movie posters in one horizontally scrolling row.
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.movieView.layoutManager=layoutManager

        // These three requests run independently on one queue, so their responses can arrive
        // in any order. Volley delivers each callback on the main thread, which is why they can
        // touch views directly.
        loadDetail(currentCastId)
        loadExternalId(currentCastId)
        loadMovies(currentCastId,movieType)
    }

    override fun onDestroy() {
        super.onDestroy()
        queue.stop()
    }

//    -------------------SOCIAL MEDIA------------------
    /*
    * this function send request to network and get JSON object in return
    * load data to cast
    * access data from the object and set icon tint and click action of button if id is not null
    * */
    private fun loadExternalId(currentCastId: Int) {
        // Asks TMDB for the person's IDs on other services, which feed the three social buttons.
        val url = "$BASE_URL/person/$currentCastId/external_ids?api_key=YOUR_TMDB_API_KEY&language=en-US"

        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null, { response ->
            try {
                // All three reads come before any button is touched, so if one key is missing,
                // getString throws and none of the buttons is wired.
                val tumb_imdb_id = response.getString("imdb_id")
                val tumb_twitter_id = response.getString("twitter_id")
                val tumb_instagram_id = response.getString("instagram_id")

                // org.json's getString turns a JSON null into the text "null". A service with no
                // ID therefore keeps its default tint and gets no click action.
                if (tumb_imdb_id != "null") {
                    binding.imdbButton.setIconTintResource(R.color.imdbColor)
                    binding.imdbButton.setOnClickListener(View.OnClickListener {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.imdb.com/name/$tumb_imdb_id/?ref_=tt_ov_st")
                        )
                        startActivity(intent)
                    })
                }
                if (tumb_instagram_id != "null") {
                    binding.instaBtn.setIconTintResource(R.color.insta)
                    binding.instaBtn.setOnClickListener(View.OnClickListener {
                        // The "_u/" path, together with the package set on the next lines, asks
                        // the installed Instagram app to open the profile directly.
                        val uri = Uri.parse("http://instagram.com/_u/$tumb_instagram_id")
                        val likeIng = Intent(Intent.ACTION_VIEW, uri)
                        likeIng.setPackage("com.instagram.android")
                        try {
                            startActivity(likeIng)
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/$tumb_instagram_id")
                                )
                            )
                        }

                    })

                }

                if (tumb_twitter_id != "null") {

                    binding.twitterBtn.setIconTintResource(R.color.twitter)
                    binding.twitterBtn.setOnClickListener(View.OnClickListener {
                        // This first tries the twitter: scheme, which only the app handles. Any
                        // exception, including having no handler, falls through to the web
                        // profile.
                        try {
                            // get the Twitter app if possible
                            startActivity(
                            Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=$tumb_twitter_id")
                            ))
                        } catch (e: Exception) {
                            // no Twitter app, revert to browser
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://twitter.com/#!/$tumb_twitter_id")
                                ))
                        }

                    })

                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // The toast shows the exception text.
                Toast.makeText(this.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show()
            }
        }, { error ->
            error?.printStackTrace()
            Toast.makeText(this.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show()
        })

        queue.add(jsonObjectRequest)
    }
//    -------------------SOCIAL MEDIA------------------

    /*
    * this function send request to network and get JSON object in return
    * load data to cast
    * setting the view with loaded data
    * */
    private fun loadDetail(currentCastId: Int) {
        // Fetches the person's profile record, which fills the header and the biography views.
        val url = "$BASE_URL/person/$currentCastId?api_key=YOUR_TMDB_API_KEY&language=en-US"

        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null, { response ->
            try {
                // The content is shown before parsing starts, so if a later getString throws, the
                // views that are already set stay visible and the rest keep their layout defaults.
                binding.layout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                val tumb_name = response.getString("name")
                response.getString("gender")
                val tumb_profilePath = response.getString("profile_path")
                response.getString("id")
                val tumb_know_for_department = response.getString("known_for_department")
                val tumb_bio = response.getString("biography")
                // getString also converts non-string values to text, so the numeric popularity
                // shows as its decimal form, for example 12.5 becomes "12.5".
                val tumb_popularity = response.getString("popularity")
                val tumb_placeOfBirth = response.getString("place_of_birth")
                response.getString("imdb_id")
                val tumb_also_known_as = response.getString("also_known_as")
                val tumb_deathday = response.getString("deathday")
                val tumb_birthday = response.getString("birthday")


                binding.name.setText(tumb_name)
                binding.name2.setText(tumb_also_known_as)
                binding.bio.setText(tumb_bio)
                // This line builds the text "Born on - <birthday> in <place of birth>" from the
                // two parsed strings.
                binding.bDate.setText("Born on - $tumb_birthday" + " in " + "$tumb_placeOfBirth")
                binding.bio.setText(tumb_bio)
                binding.knowFor.setText(tumb_know_for_department)
                binding.rating.setText(tumb_popularity)

                // The w342 size prefix is joined directly onto profile_path. For example,
                // "/abc.jpg" becomes the prefix followed by "/abc.jpg", and Glide loads that URL
                // into the poster view.
                Glide.with(applicationContext)
                    .load("https://image.tmdb.org/t/p/w342" + tumb_profilePath)
                    .into(binding.poster)

                // A JSON null deathday reads as "null", so only the birth year is set. deathYear
                // is written only when a death date exists.
                if (tumb_deathday == "null") {
                    binding.bornYear.setText(tumb_birthday)
                } else {
                    binding.bornYear.setText(tumb_birthday)
                    binding.deathYear.setText(tumb_deathday)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        },
                { error -> error?.printStackTrace() })
        queue.add(jsonObjectRequest)
    }

//    load movies associated with cast to recycler view
    private fun loadMovies(currentCastId: Int,movieType: String) {
        // The callback captures this list and fills it later, when the response arrives.
        val castMovieList=ArrayList<TrendingItem>()

        val url: String

        // The type picks the discover filter. For example, person 287 with type "cast" queries
        // with_cast=287, and any other type queries with_crew=287. Only the first results page,
        // sorted by popularity, is requested.
        if (movieType=="cast"){
            url="$BASE_URL/discover/movie?api_key=YOUR_TMDB_API_KEY&language=en-US&sort_by=popularity." +
                    "desc&include_adult=false&include_video=false&page=1&with_cast=$currentCastId"
        }else{
            url="$BASE_URL/discover/movie?api_key=YOUR_TMDB_API_KEY&language=en-US&sort_by=popularity." +
                    "desc&include_adult=false&include_video=false&page=1&with_crew=$currentCastId"
        }

        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null, { response ->
            try {
                val movieList = response.getJSONArray("results")
                for (i in 0 until movieList.length()){
                    val movie = movieList.getJSONObject(i)

                    val posterPath =movie.getString("poster_path")
                    // The id is read as text and then parsed with toInt, which throws
                    // NumberFormatException on a non-integer value.
                    val id =movie.getString("id").toInt()

                    // Only the poster path and the id are filled in. The remaining four
                    // TrendingItem fields are empty strings.
                    val list = TrendingItem(
                        posterPath,
                        id,
                        "",
                        "", "", "")
                    castMovieList.add(list)
                }
                // The adapter is built once, after every result has been added. An empty results
                // array gives an empty row.
                recommendationAdapter = TrendingAdapter(castMovieList)
                binding.movieView.adapter = recommendationAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
                Toast.makeText(this.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show()
            }
        }, { error ->
            error?.printStackTrace()
            // Network and HTTP failures end here and show the error's text in a short toast.
            Toast.makeText(this.getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show()
        })

        queue.add(jsonObjectRequest)
    }

}
