/*
 * Shows a paged three-column grid of movies and a bottom sheet of filters that reload that grid.
 * onCreate wires the grid to the view model's paged list and network state, then starts two OkHttp
 * requests that fill the genre and provider rows once their replies are parsed. Sort chips, genre
 * clicks and provider clicks all work the same way: they write shared filter values imported from
 * the api package, then call viewModel.refreshData(). Those values outlive the activity, so
 * onDestroy resets some of them when the activity really finishes.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelvevex.watchify.DetailPageActivity.Genre
import com.pelvevex.watchify.DetailPageActivity.WatchProvider
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.FROMDATE
import com.pelvevex.watchify.TMDB.data.api.MGENRE
import com.pelvevex.watchify.TMDB.data.api.REGION
import com.pelvevex.watchify.TMDB.data.api.SORT_BY
import com.pelvevex.watchify.TMDB.data.api.TODAYSDATE
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.TMDB.data.api.TheMovieDBClient
import com.pelvevex.watchify.TMDB.data.api.WATCH_PROVIDER
import com.pelvevex.watchify.TMDB.data.repository.NetworkState
import com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter.GenreClickListener
import com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter.GenreFilterAdapter
import com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter.ProviderClickListener
import com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter.ProviderFilterAdapter
import com.pelvevex.watchify.databinding.ActivityMainTmdbBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

class MainActivity : AppCompatActivity(), GenreClickListener, ProviderClickListener{
    /**
     * Created in onCreate after movieRepository is set, because the factory in getViewModel reads
     * that field.
     */
    private lateinit var viewModel: MainActivityViewModel
    lateinit var movieRepository: MoviePagedListRepository

    private lateinit var binding:  ActivityMainTmdbBinding
    private lateinit var  mGenreView: RecyclerView
    private lateinit var  mProviderView: RecyclerView
    private lateinit var  mGenreAdapter: GenreFilterAdapter
    private lateinit var  mProviderAdapter: ProviderFilterAdapter
    /**
     * Filled on the main thread from the genre reply and passed to GenreFilterAdapter as its
     * backing list.
     */
    private val genreList = ArrayList<Genre>()
    private val providerList = ArrayList<WatchProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set to draw behind the system bars before
        // any content is attached.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityMainTmdbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =resources.getColor(R.color.black)

        movieRepository = MoviePagedListRepository(TheMovieDBClient.getClient())

        viewModel = getViewModel()
        val movieAdapter = PopularMoviePagedListAdapter(this)

        val gridLayoutManager = GridLayoutManager(this, 3)
        // Movie cells take one of three spans, so three movies share a row, while any other view
        // type fills a whole row by itself.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = movieAdapter.getItemViewType(position)
                return if (viewType == movieAdapter.MOVIE_VIEW_TYPE) 1   // MOVIE_VIEW_TYPE will occupy 1 out of 3 span
                else 3    // NETWORK_VIEW_TYPE will occupy all 3 span

            }
        }

        binding.rvMovieList.layoutManager = gridLayoutManager
        binding.rvMovieList.setHasFixedSize(true)
        binding.rvMovieList.adapter = movieAdapter

        viewModel.moviePagedList.observe(this, Observer {
            movieAdapter.submitList(it)
        })

        viewModel.networkState.observe(this, Observer {
            // The centre spinner and error text show only before the first page arrives; once
            // items exist, the same state goes to the adapter instead.
            binding.progressBarPopular.visibility = if (viewModel.listIsEmpty() && it == NetworkState.LOADING) View.VISIBLE else View.GONE
            binding.txtErrorPopular.visibility = if (viewModel.listIsEmpty() && it == NetworkState.ERROR) View.VISIBLE else View.GONE

            if (!viewModel.listIsEmpty()) {
                movieAdapter.setNetworkState(it)
            }
        })

        val bottomSheetLayout = binding.bottomSheetLayoutFilter
        // The sheet starts hidden and can be hidden again; the filter button below is what expands
        // it.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior.isHideable = true;
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN;
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)


        mGenreView = bottomSheetLayout.findViewById(R.id.genreView)
        mProviderView = bottomSheetLayout.findViewById(R.id.ottView)
        val chipGroup = bottomSheetLayout.findViewById<ChipGroup>(R.id.sortByChipGrp)

        mGenreView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        mProviderView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)

        val calendar = Calendar.getInstance()
        // The calendar is read once here, so every date written by the chips is the day this
        // activity was created, formatted as zero-padded year-month-day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedChip = findViewById<Chip>(checkedId)
            selectedChip?.let {
                // Branches are matched on the chip's visible text, so a label that differs from
                // these strings triggers no refresh.
                when (it.text.toString()) {
                    "Latest" -> {
                        TYPE= "suggested"
                        SORT_BY = "primary_release_date.desc" // Latest sorting logic
                        val currentDate = dateFormat.format(calendar.time)
                        TODAYSDATE = currentDate
                        // Latest keeps only an upper date bound and clears the lower bound that an
                        // earlier Upcoming choice may have set.
                        FROMDATE = ""
                        viewModel.refreshData()
                    }
                    "Upcoming" -> {
                        TYPE= "suggested"
                        SORT_BY = "primary_release_date.desc" // upcoming sorting logic
                        // Upcoming films are those released from the activity's creation date on.
                        TODAYSDATE = ""
                        FROMDATE = dateFormat.format(calendar.time)
                        viewModel.refreshData()
                    }
                    "Popularity" -> {
                        TYPE= "suggested"
                        // Neither date is touched here, so bounds set by an earlier Latest or
                        // Upcoming choice stay in place.
                        SORT_BY = "popularity.desc" // popularity sorting logic
                        viewModel.refreshData()
                    }
                }
            }
        }
        // Both requests run asynchronously, and their rows stay empty until the replies are
        // parsed.
        fetchGenre()
        fetchProvider()

        binding.filterBtn.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
}

    private fun getViewModel(): MainActivityViewModel {
        // The provider hands back the retained instance after a rotation, so this factory runs
        // only when no view model exists yet. The unchecked cast holds because the class has just
        // been checked.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
                    return MainActivityViewModel(movieRepository) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        })[MainActivityViewModel::class.java]
    }

    private fun fetchGenre(){
        val client = OkHttpClient()
        val url = "$BASE_URL/genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=en-US"

        val request = Request.Builder()
            .url(url)
            .build()

        // OkHttp calls this callback on a background thread. Work on views and genreList is
        // therefore posted with runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // string() reads the whole body and closes it. On the unsuccessful path,
                    // close() releases the response instead.
                    val responseBody = response.body?.string()
                    val genreObjects = parseGenres(responseBody)
                    runOnUiThread {
                        // Populate genreList with parsed genre objects
                        genreObjects.forEach { genreObject ->
                            genreList.add(Genre(genreObject.id, genreObject.name))
                        }

                        // Setup the RecyclerView with the adapter
                        mGenreAdapter = GenreFilterAdapter(genreList, this@MainActivity, this@MainActivity)
                        mGenreView.adapter = mGenreAdapter
                    }
                } else response.close()
            }
        })
    }
    /**
     * Returns an empty list for a null or empty body. Otherwise each element of "genres" becomes
     * one Genre with the same id and name, in reply order.
     */
    fun parseGenres(responseBody: String?): List<Genre> {
        val genreList = mutableListOf<Genre>()

        if (!responseBody.isNullOrEmpty()) {
            val jsonObject = JSONObject(responseBody)
            val genresArray = jsonObject.getJSONArray("genres")

            for (i in 0 until genresArray.length()) {
                val genreJsonObject = genresArray.getJSONObject(i)
                val genreId = genreJsonObject.getInt("id")
                val genreName = genreJsonObject.getString("name")
                val genre = Genre(genreId, genreName)
                genreList.add(genre)
            }
        }

        return genreList
    }
    fun fetchProvider(){
        val client = OkHttpClient()
        val providersRequest = Request.Builder()
            .url("$BASE_URL/watch/providers/movie?api_key=YOUR_TMDB_API_KEY")
            .build()

        client.newCall(providersRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    val providers = parseProviderData(responseData)

                    // Only providers whose provider_id appears in this fixed list of 13 ids are
                    // shown. The filter keeps the reply's order, not this list's order.
                    val userOTTPlatforms = listOf(8, 2, 9, 15, 38, 337, 384, 350, 406, 453, 214, 342, 369)
                    runOnUiThread {
                        // Update UI with provider data
                        if (!providers.isNullOrEmpty()) {
                            val filteredProviders = providers.filter { it.provider_id in userOTTPlatforms }
                            // If no provider matches, no adapter is set and the provider row stays
                            // blank.
                            if (filteredProviders.isNotEmpty()) {
                                // Setup adapter and set data
                                mProviderAdapter = ProviderFilterAdapter(ArrayList(filteredProviders), this@MainActivity, this@MainActivity)
                                mProviderView.adapter = mProviderAdapter
                            }
                        }
                    }
                } else response.close()
            }
        })
    }
    /**
     * Returns null for an empty body or when a JSON key is missing. It never returns a partial
     * list, because the catch discards everything parsed so far.
     */
    private fun parseProviderData(responseData: String?): List<WatchProvider>? {
        if (responseData.isNullOrEmpty()) return null

        try {
            val jsonObject = JSONObject(responseData)
            // Each element of "results" must carry logo_path, provider_id and provider_name, or
            // the whole parse fails.
            val providerArray = jsonObject.getJSONArray("results")
            val providers = mutableListOf<WatchProvider>()

            for (i in 0 until providerArray.length()) {
                val providerObject = providerArray.getJSONObject(i)
                val logoPath = providerObject.getString("logo_path")
                val providerId = providerObject.getInt("provider_id")
                val providerName = providerObject.getString("provider_name")
                val provider = WatchProvider(logoPath, providerId, providerName)
                providers.add(provider)
            }
            return providers
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The adapter calls this with the tapped genre. Its id is written as text to MGENRE, and the
     * grid reloads through refreshData.
     */
    override fun onGenreClick(genre: Genre) {
        TYPE= "suggested"
        MGENRE = genre.id.toString()
        viewModel.refreshData()

        // This reads the adapter's selection after the first refresh. When one is set, the same
        // values are written and refreshData runs a second time.
        if (mGenreAdapter.selectedGenre != null) {
            TYPE= "suggested"
            MGENRE = genre.id.toString()
            viewModel.refreshData()
        }
    }

    /**
     * The region is always fixed to "US" whenever a provider is chosen, and the provider id is
     * written as text.
     */
    override fun onProviderClick(provider: WatchProvider) {
        TYPE= "suggested"
        REGION = "US"
        WATCH_PROVIDER = provider.provider_id.toString()
        viewModel.refreshData()
        if (mProviderAdapter.selectedProvider != null) {
            TYPE= "suggested"
            REGION = "US"
            WATCH_PROVIDER = provider.provider_id.toString()
            viewModel.refreshData()
        }
    }

    /**
     * Only the genre, provider and region filters are cleared here; SORT_BY, TODAYSDATE and
     * FROMDATE keep their last values for the next instance. On rotation the filters are kept,
     * since the retained ViewModel keeps the list they loaded and pages on with them.
     */
    override fun onDestroy() {
        // A rotation also destroys the activity, which is why the reset is skipped while
        // configurations are changing.
        if (!isChangingConfigurations) {
        TYPE = ""
        WATCH_PROVIDER = ""
        REGION = ""
        MGENRE = ""
        }
        super.onDestroy()
    }

}
