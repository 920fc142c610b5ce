/*
 * Shows one TV series' seasons and episodes as two swipeable carousels and saves the user's chosen
 * season and episode under their account. onCreate starts a series-details request and a seasons
 * request, and reads any saved position from the user's tracking document. When the seasons
 * response arrives, it builds the season pager. Each season selection then fetches that season's
 * episodes and recolours the screen from the season poster. The pager callbacks keep mSeasonNumber
 * and mEpisodeNumber in step with the visible pages, and the save button writes those two values
 * back and closes the screen. Network responses arrive off the main thread and are handed to the
 * UI thread before any view or adapter is touched.
 */
package com.pelvevex.watchify.TvShowTrackActivity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.palette.graphics.Palette
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvevex.watchify.DetailPageActivity.TvEpisode
import com.pelvevex.watchify.DetailPageActivity.TvSeason
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.Adapter.EpisodeAdapter
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.EpisodeViewpagerAdapter
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.SeasonViewpagerAdapter
import com.pelvevex.watchify.databinding.ActivityMainTrackingBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Expects an integer "id" extra naming the series and a signed-in Firebase user; both are read
 * once in onCreate.
 */
class MainTrackingActivity : AppCompatActivity() {
    internal lateinit var binding: ActivityMainTrackingBinding
    private lateinit var mSeasonViewPager: ViewPager2
    private lateinit var mEpisodeViewPager: ViewPager2
    /**
     * Both adapter fields are replaced by new instances whenever a response arrives, so page
     * callbacks read whichever adapter is current at the time they fire.
     */
    internal lateinit var mSeasonAdapter: SeasonViewpagerAdapter
    internal lateinit var mEpisodeAdapter: EpisodeViewpagerAdapter
    private lateinit var mAuth: FirebaseAuth
    /**
     * These hold 1-based season and episode numbers taken from the adapters' data, not pager
     * positions.
     */
    internal var mSeasonNumber = 0
    internal var mEpisodeNumber = 0
    /**
     * This is a 0-based season page index to restore; it stays 0 when no tracking document exists,
     * so the restore jump lands on the first page.
     */
    internal var mCurrentSeasonNumber = 0
    /**
     * This stays 0 until a tracking document is read, and parsed seasons start at 1, so without
     * saved data no episode position is restored.
     */
    private var mSavedSeasonNumber = 0
    private var mCurrentEpisodeNumber = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTrackingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, so the backdrop
        // and coloured background can extend behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // A missing extra gives 0, which is still used for both API requests and as the tracking
        // document key.
        var id = intent.getIntExtra("id", 0)

        mSeasonViewPager = binding.seasonViewPager
        mEpisodeViewPager = binding.episodeViewPager
        // Empty adapters give the lateinit fields a value before any response arrives; they are
        // not attached to the pagers here.
        mSeasonAdapter = SeasonViewpagerAdapter(emptyList())
        mEpisodeAdapter = EpisodeViewpagerAdapter(emptyList())

        mAuth = FirebaseAuth.getInstance()
        // The non-null assertion throws when nobody is signed in, so this screen needs an
        // authenticated user before it starts.
        val currentUser = mAuth.currentUser!!
        val userId = currentUser.uid

        // The two HTTP requests and the Firestore read below run concurrently and may finish in
        // any order. The season pager's first-selection handler re-applies mCurrentSeasonNumber,
        // so a saved position can still be restored when the document arrives before the pager has
        // an adapter.
        fetchDetail(id, userId)
        fetchTvShowSeasons(id)

        val db = FirebaseFirestore.getInstance()
        val userDocRef = db.collection("userData").document(userId)

        // Tracking documents live at userData/{uid}/tvTracking/{seriesId}, one per series, so
        // saving again for the same series replaces the earlier entry.
        val trackingRef = userDocRef.collection("tvTracking")

        trackingRef.document(id.toString())
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Data found
                    val seasonNumber = document["seasonNumber"] as Long  // Get the field value
                    // Firestore returns whole numbers as Long, which matches what the save button
                    // writes. A missing field yields null, and this cast then throws inside the
                    // listener.
                    val episodeNumber = document["episodeNumber"] as Long  // Get the field value


                    // Handle the data as needed
                    mSavedSeasonNumber = seasonNumber.toInt()
                    // Stored numbers are 1-based, while pager positions are 0-based, so saved
                    // season 3 episode 5 becomes season page 2 and episode page 4. This holds only
                    // while the season list starts at season 1 with no gaps. mSavedSeasonNumber
                    // keeps the 1-based value for comparing against episode data.
                    mCurrentSeasonNumber = seasonNumber.toInt() - 1
                    mCurrentEpisodeNumber = episodeNumber.toInt() - 1

                    // When the season adapter is already attached, this page change triggers
                    // onPageSelected, which loads that season's episodes.
                    mSeasonViewPager.currentItem = mCurrentSeasonNumber

                }
            }

        // Writes whatever the two pager callbacks last recorded, so the saved values are the
        // season and episode currently on screen.
        binding.saveBtn.setOnClickListener {
            val data = hashMapOf(
                "seasonNumber" to mSeasonNumber,
                "episodeNumber" to mEpisodeNumber,
                "tvId" to id,  // Include the tvId here
                "createdAt" to FieldValue.serverTimestamp() // This captures the current time on the server
            )
            // set replaces the whole document, so every field is rewritten on each save. The
            // screen closes only after the write succeeds; on failure it stays open.
            trackingRef.document(id.toString())
                .set(data)
                .addOnSuccessListener {
                    finish()
                }

        }


    }

    /**
     * Requests one season's episodes, parses them on the HTTP thread, and on the UI thread swaps
     * in a new episode adapter. It then restores the saved episode when this is the saved season.
     * Each call registers one more page callback on the episode pager. All of them read the
     * mEpisodeAdapter field at the time they fire, so they record the same episode number.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun fetchTvShowEpisode(seriesId: String, seasonNumber: String) {
        val client = OkHttpClient()

        val apiKey =
            "YOUR_TMDB_API_KEY" // Replace with your TMDB API key
        val url =
            "$BASE_URL/tv/$seriesId/season/$seasonNumber?api_key=$apiKey"

        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback,
            EpisodeAdapter.EpisodeClickListener {

            // On a network failure the trace is printed and the episode pager keeps its previous
            // adapter and page.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // A non-success status throws out of the callback before any UI work, so the
                    // episode pager is left unchanged.
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    // A null body makes parseEpisodes return an empty list.
                    val body = response.body?.string()

                    val data = parseEpisodes(body)
                    // Adapter and pager changes must happen on the main thread, so the parsed list
                    // is handed over here.
                    runOnUiThread {
                        mEpisodeAdapter = EpisodeViewpagerAdapter(data)

                        mEpisodeViewPager.adapter = mEpisodeAdapter
                        // Keeping three pages on each side laid out lets the page transformer draw
                        // neighbouring episodes around the current one.
                        mEpisodeViewPager.offscreenPageLimit = 3
                        mEpisodeViewPager.setPageTransformer(SliderTransformer(3))

                        val onPageChangeCallback = object : OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                // Short vibration as feedback


                                if(position>0){

                                    // Gives a 10 ms vibration on every selection except position
                                    // 0, so landing on or swiping back to the first page is
                                    // silent.
                                    val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator?
                                    vibrator?.vibrate(10)

                                }
                                // parseEpisodes supplies a number for every episode, defaulting to
                                // 0, so this assertion holds for parsed data.
                                mEpisodeNumber = mEpisodeAdapter.getItemData(position).episodeNumber!!
                            }

                        }

                        mEpisodeViewPager.registerOnPageChangeCallback(onPageChangeCallback)
                        // Restores the saved episode only when the loaded list belongs to the
                        // saved season. Example: a saved season 2, episode 5 gives
                        // mSavedSeasonNumber 2 and mCurrentEpisodeNumber 4, so loading season 2
                        // opens page 4, while loading season 3 stays on page 0.
                        if(mSavedSeasonNumber == mEpisodeAdapter.getItemData(0).seasonNumber){
                            // The page index matches the saved episode only when the list starts
                            // at episode 1 with no gaps.
                            mEpisodeViewPager.currentItem = mCurrentEpisodeNumber
                        }
                        // The episode on screen is what a save writes, even before any page change
                        // is reported for the new adapter.
                        mEpisodeNumber = mEpisodeAdapter.getItemData(mEpisodeViewPager.currentItem).episodeNumber!!



                    }
                }
            }

            override fun onEpisodeClick(episode: TvEpisode) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * Builds one TvEpisode for each element of the "episodes" array, in array order. Missing
     * fields default to 0 or an empty string. A null body or an absent array gives an empty list,
     * while text that is not valid JSON makes the JSONObject constructor throw.
     */
    private fun parseEpisodes(responseBody: String?): List<TvEpisode> {
        val episodeList = mutableListOf<TvEpisode>()
        episodeList.clear()
        responseBody?.let {
            val jsonObject = JSONObject(it)

            val episodeArray = jsonObject.optJSONArray("episodes")
            if (episodeArray != null) {
                for (i in 0 until episodeArray.length()) {
                    val item = episodeArray.getJSONObject(i)

                    val seasonNumber = item.optInt("season_number", 0)
                    val id = item.optInt("id", 0)
                    val name = item.optString("name", "")
                    val overview = item.optString("overview", "")
                    val stillPath = item.optString("still_path", "")
                    // optString converts a numeric rating to its text, so a score of 8.5 is stored
                    // as "8.5".
                    val voteAverage = item.optString("vote_average", "")
                    val runtime = item.optInt("runtime", 0)
                    val episodeNumber = item.optInt("episode_number", 0)
                    val airDate = item.optString("air_date", "")

                    // The arguments are positional, so their order must match the TvEpisode
                    // constructor.
                    val episode = TvEpisode(
                        id,
                        name,
                        overview,
                        stillPath,
                        voteAverage,
                        runtime,
                        episodeNumber,
                        seasonNumber,
                        airDate
                    )
                    episodeList.add(episode)
                }
            }
        }
        return episodeList
    }

    /**
     * Requests the series details, keeps only its season list, and attaches it to the season
     * pager. The main layout and save button are revealed at the same time. Season selection
     * drives everything else: it fetches episodes, records mSeasonNumber and recolours the
     * background.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fetchTvShowSeasons(id: Int) {
        val client = OkHttpClient()

        val apiKey =
            "YOUR_TMDB_API_KEY" // Replace with your TMDB API key
        val url = "$BASE_URL/tv/$id?api_key=$apiKey"

        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // A non-success status throws before the UI is touched, so the layout and save
                    // button stay hidden.
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    val body = response.body?.string()

                    // The series id is passed in so each TvSeason carries it; the episode request
                    // later reads it back from the selected season.
                    val data = parseSeasons(body, id)

                    runOnUiThread {
                        mSeasonAdapter = SeasonViewpagerAdapter(data)

                        mSeasonViewPager.adapter = mSeasonAdapter
                        mSeasonViewPager.offscreenPageLimit = 3
                        mSeasonViewPager.setPageTransformer(SliderTransformer(3))
                        // The layout and save button are made visible only after a season list is
                        // attached, so a save cannot happen before the season pager exists.
                        binding.layoutMain.visibility = View.VISIBLE
                        binding.saveBtn.visibility = View.VISIBLE


                        val onPageChangeCallback = object : OnPageChangeCallback() {

                            // This is true until the first posted jump runs, so every selection
                            // reported before then schedules a jump to the saved season page.
                            private var isFirstPageSelected = true

                            override fun onPageSelected(position: Int) {
                                // Short vibration as feedback

                                if(position>0){
                                    val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator?
                                    vibrator?.vibrate(10)
                                }

                                if (isFirstPageSelected) {
                                    // Posting defers the page change until after this selection
                                    // callback returns. Example: saved season 3 gives
                                    // mCurrentSeasonNumber 2, so the pager moves to page 2,
                                    // reports that selection, and loads season 3's episodes.
                                    // Without saved data the index is 0 and the pager stays on the
                                    // first page.
                                    mSeasonViewPager.post {
                                        mSeasonViewPager.currentItem = mCurrentSeasonNumber
                                        isFirstPageSelected =
                                            false // Set the flag to false after the first page is selected
                                    }
                                }
                                // Every selection starts its own request, including the one
                                // reported before the restore jump. Responses may complete in
                                // either order, and the last one to reach the UI thread sets the
                                // episode pager.
                                fetchTvShowEpisode(
                                    mSeasonAdapter.getItem(position).seriesId.toString(),
                                    mSeasonAdapter.getItem(position).seasonNumber.toString()
                                )
                                // mSeasonNumber and mEpisodeNumber are the values written on save.
                                // mSeasonNumber stays 0 until its pager reports a selection.
                                mSeasonNumber = mSeasonAdapter.getItemData(position).seasonNumber!!

                                // Using the application context means this load is not tied to the
                                // activity's lifecycle. The poster path is appended to a fixed
                                // image base at width 500.
                                Glide.with(applicationContext)
                                    .asBitmap()
                                    .load("https://image.tmdb.org/t/p/w500" + mSeasonAdapter.getItemData(position).posterPath)
                                    .into(object : SimpleTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // Palette works out the swatches in the background and
                                            // delivers the result on the main thread, so the views
                                            // can be changed directly in the callback.
                                            Palette.from(resource).generate { palette ->
                                                if (palette != null) {

                                                    val dominantColor = palette.getDominantColor(
                                                        Color.WHITE
                                                    )
                                                    val vibrantColor = palette.getVibrantColor(
                                                        Color.WHITE
                                                    )
                                                    // Opaque white is the fallback when the palette
                                                    // finds no muted swatch.
                                                    val mutedColor =
                                                        palette.getMutedColor(Color.WHITE)


                                                    // With a tolerance of 225, only colours with some
                                                    // channel below 30 count as "not close to white". So
                                                    // nearly every dominant colour, and the white
                                                    // fallback, takes the muted branch.
                                                    val isColorCloseToWhite =
                                                        isColorCloseToWhite(dominantColor, 225)

                                                    // Repeating one colour three times gives the
                                                    // gradient a flat, solid fill.
                                                    if (isColorCloseToWhite) {
                                                        val gradient =
                                                            GradientDrawable(
                                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                                intArrayOf(
                                                                    mutedColor,
                                                                    mutedColor,
                                                                    mutedColor,
                                                                )
                                                            ).apply {
                                                                shape = GradientDrawable.RECTANGLE
                                                            }

                                                        // The background and the save button tint always get
                                                        // the same colour, so the button matches the page.
                                                        binding.background.background =
                                                            gradient
                                                        binding.saveBtn.backgroundTintList =
                                                            ColorStateList.valueOf(mutedColor)
                                                    } else {

                                                        val gradient =
                                                            GradientDrawable(
                                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                                intArrayOf(
                                                                    dominantColor,
                                                                    dominantColor,
                                                                    dominantColor
                                                                )
                                                            ).apply {
                                                                shape = GradientDrawable.RECTANGLE
                                                            }


                                                        binding.background.background =
                                                            gradient
                                                        binding.saveBtn.backgroundTintList =
                                                            ColorStateList.valueOf(dominantColor)
                                                    }
                                                }
                                            }
                                        }
                                    })


                            }

                        }

                        mSeasonViewPager.registerOnPageChangeCallback(onPageChangeCallback)
                    }
                }
            }
        })
    }

    /**
     * Builds one TvSeason for each "seasons" entry whose season_number is at least 1, so a season
     * 0 entry is dropped. When numbering has no gaps, pager page i holds season i + 1. Required
     * fields use getInt and getString, which throw when a key is absent; only poster_path is
     * optional. A null body or absent array gives an empty list.
     */
    private fun parseSeasons(responseBody: String?, seriesId: Int): List<TvSeason> {
        val seasonList = mutableListOf<TvSeason>()
        responseBody?.let {
            val jsonObject = JSONObject(it)
            val seasonArray = jsonObject.optJSONArray("seasons")
            if (seasonArray != null) {
                for (i in 0 until seasonArray.length()) {
                    val item = seasonArray.getJSONObject(i)
                    val seasonNumber = item.getInt("season_number")
                    if (seasonNumber >= 1) {

                        val id = item.getInt("id")
                        val name = item.getString("name")
                        val posterPath = item.optString("poster_path")
                        val episodeCount = item.getInt("episode_count")
                        val airDate = item.getString("air_date")

                        val season = TvSeason(
                            id,
                            name,
                            episodeCount,
                            posterPath,
                            seriesId,
                            seasonNumber,
                            airDate
                        )
                        seasonList.add(season)
                    }
                }
            }
        }
        return seasonList
    }

    /**
     * Runs a blocking request on the IO dispatcher and switches to the main dispatcher only to
     * update the views. Only IOException is caught, so a JSON error escapes the coroutine.
     */
    private fun fetchDetail(id: Int, userId: String) {

        val client = OkHttpClient()
        val apiKey =
            "YOUR_TMDB_API_KEY" // Replace with your TMDB API key
        // The language parameter asks the API for English title and overview text.
        val url = "$BASE_URL/tv/$id?api_key=$apiKey&language=en-US"

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                // execute blocks the calling thread, which is acceptable here because the
                // coroutine runs on the IO dispatcher.
                val response: Response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    val jsonObject = JSONObject(responseBody)
                    // Update UI with data

                    withContext(Dispatchers.Main) {

                        updateUI(jsonObject, userId, id)

                    }
                } else {
                    // Handle API error
                    println("API Error: ${response.code}")
                }
            } catch (e: IOException) {
                // Handle network error
                e.printStackTrace()

            }
        }
    }

    /**
     * Fills the title, overview and backdrop from the series JSON. getString throws when a key is
     * absent, and that stops the rest of this method.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateUI(jsonObject: JSONObject, userId: String, id: Int) {
        binding.title.text = jsonObject.getString("name")
        binding.overviewTxt.text = jsonObject.getString("overview")

        Glide.with(this).asBitmap().load("https://image.tmdb.org/t/p/w780" + jsonObject.getString("backdrop_path"))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Palette.from(resource).generate { palette ->
                        if (palette != null) {
                            val dominantColor = palette.getDominantColor(
                                Color.WHITE
                            )
                            val vibrantColor = palette.getVibrantColor(
                                Color.WHITE
                            )
                            val mutedColor =
                                palette.getMutedColor(Color.WHITE)


                            val gradient =
                                GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(
                                        dominantColor,
                                        dominantColor,
                                        dominantColor
                                    )
                                ).apply {
                                    shape = GradientDrawable.RECTANGLE
                                }


                        }

                    }
                }
            })

        // The same backdrop is loaded a second time, straight into the backdrop ImageView.
        Glide.with(this).asBitmap().load("https://image.tmdb.org/t/p/w780" + jsonObject.getString("backdrop_path"))
            .into(binding.backDrop)


        // The score is read as text and converted; a value that is not a number throws
        // NumberFormatException.
        val rating = jsonObject.getString("vote_average").toDouble()
        // Halves the 0–10 score and rounds half up: 7.4 gives 3.7 and then 4, while 6.9 gives 3.45
        // and then 3.
        val ratingScaled = (rating / 2).roundToInt()

        val originalDate = jsonObject.getString("last_air_date")
        // No locale is passed, so both formatters use the device's default locale, and the month
        // abbreviation follows it. The input pattern is year-month-day and the output is day,
        // short month, year.
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd")

        try {
            val date = inputFormatter.parse(originalDate)
            val outputFormatter = SimpleDateFormat("d MMM yyyy")
            val formattedDate = outputFormatter.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


    }


    /**
     * Only the red, green and blue channels are compared and alpha is ignored. Each channel must
     * be within tolerance of 255. With tolerance 225, the colour (40, 50, 60) returns true, while
     * (20, 200, 200) returns false because 255 − 20 = 235.
     */
    fun isColorCloseToWhite(color: Int, tolerance: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // Check if the difference between each component and 255 (white) is within the tolerance
        return (255 - red <= tolerance) && (255 - green <= tolerance) && (255 - blue <= tolerance)
    }
}
