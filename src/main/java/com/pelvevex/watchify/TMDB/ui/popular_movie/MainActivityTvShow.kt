/*
 * Shows a paged three-column grid of TV shows, plus a hidden bottom-sheet filter panel whose sort
 * chips, genre list and watch-provider list change the query. Each filter works by writing shared
 * top-level values (TYPE, SORT_BY, TODAYSDATE, FROMDATE, TGENRE, REGION, WATCH_PROVIDER) and then
 * calling viewModel.refreshData(). Every assignment must therefore come before the refresh that
 * reads it. The ViewModel is built by a custom factory from movieRepository, so the repository
 * must exist first. Its paged-list and network-state LiveData drive the adapter, the spinner and
 * the error text, while two independent OkHttp calls load the genre and provider choices and bind
 * them to their RecyclerViews on the UI thread.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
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
import com.pelvevex.watchify.TMDB.data.api.REGION
import com.pelvevex.watchify.TMDB.data.api.SORT_BY
import com.pelvevex.watchify.TMDB.data.api.TGENRE
import com.pelvevex.watchify.TMDB.data.api.TODAYSDATE
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.TMDB.data.api.WATCH_PROVIDER
import com.pelvevex.watchify.TMDB.data.api.TheMovieDBClient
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
import java.util.ArrayList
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

/**
 * Implements both filter click interfaces so the activity can pass itself as the listener to
 * GenreFilterAdapter and ProviderFilterAdapter.
 */
class MainActivityTvShow : AppCompatActivity(), GenreClickListener ,ProviderClickListener {

    /**
     * Must be assigned before getViewModel() runs, because the ViewModel factory reads it when it
     * creates the ViewModel.
     */
    lateinit var movieRepository: TvPagedListRepository
    private lateinit var viewModel: MainActivityTvShowViewModel
    private lateinit var binding: ActivityMainTmdbBinding
    private lateinit var mGenreView: RecyclerView
    private lateinit var mProviderView: RecyclerView
    private lateinit var mGenreAdapter : GenreFilterAdapter
    private lateinit var mProviderAdapter : ProviderFilterAdapter
    /**
     * fetchGenre appends to this list and nothing clears it, so its contents are whatever the
     * completed genre responses have added.
     */
    private lateinit var genreList: ArrayList<Genre>
    private lateinit var providerList: ArrayList<WatchProvider>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off decor fitting lets the content draw behind the system bars; the status bar
        // is then painted black below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityMainTmdbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.black)
        genreList= ArrayList()
        providerList= ArrayList()


        // Created before getViewModel() so the factory has a repository to hand to a new
        // ViewModel.
        movieRepository=TvPagedListRepository(TheMovieDBClient.getClient())
        viewModel=getViewModel()


        //Initialise Movie Items
        val movieAdapter = PopularTvPagedListAdapter(this)
        val layoutManager=GridLayoutManager(this,3)

      // Items of MOVIE_VIEW_TYPE take 1 of the 3 spans, so three shows sit in each row. Any other
      // view type returns 3 and fills a whole row; for example, a row whose type differs from
      // MOVIE_VIEW_TYPE is laid out full width.
      layoutManager.spanSizeLookup=object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val viewType=movieAdapter.getItemViewType(position)
                if(viewType==movieAdapter.MOVIE_VIEW_TYPE) return 1
                else
                    return 3
            }

        }

    val rvMovieList: RecyclerView = binding.rvMovieList
    val progressBarPopular: ProgressBar = binding.progressBarPopular
    val txtErrorPopular: TextView = binding.txtErrorPopular

    rvMovieList.layoutManager=layoutManager
    rvMovieList.setHasFixedSize(true)
    rvMovieList.adapter=movieAdapter

    // Each PagedList the ViewModel publishes, including the new one after refreshData(), replaces
    // the grid contents through submitList.
    viewModel.moviePagedList.observe(this, Observer {
        movieAdapter.submitList(it)
    })

    viewModel.networkState.observe(this, Observer {
        // The spinner and the error text appear only while the list is empty. For example, LOADING
        // with no items shows the spinner, but LOADING with items hides it and passes the state to
        // the adapter instead.
        progressBarPopular.visibility = if (viewModel.listIsEmpty() && it == NetworkState.LOADING) View.VISIBLE else View.GONE
        txtErrorPopular.visibility = if (viewModel.listIsEmpty() && it == NetworkState.ERROR) View.VISIBLE else View.GONE

        if(!viewModel.listIsEmpty()) {
            movieAdapter.setNetworkState(it)
        }
    })


        //Filter Page BottomSheet Sliding Function
        val bottomSheet = binding.bottomSheetLayoutFilter

        // Initialize the BottomSheetBehavior
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Set the behavior properties as needed
        bottomSheetBehavior.isHideable = true
        // The sheet starts hidden and is opened only by the filter button; isHideable must be true
        // for STATE_HIDDEN to be accepted.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)

        // Initialize RecyclerViews
        mGenreView = bottomSheet.findViewById(R.id.genreView)
        // Both lists live inside the bottom-sheet layout, so they are looked up on that view
        // rather than on the binding.
        mProviderView = bottomSheet.findViewById(R.id.ottView)

        //Get Sort Chip Group

        val chipGroup = bottomSheet.findViewById<ChipGroup>(R.id.sortByChipGrp)

        //SetLayoutManager
        mGenreView.layoutManager=StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        // Each filter list scrolls sideways in three stacked rows.
        mProviderView.layoutManager=StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)

        //Date Formating
        val currentDate = Calendar.getInstance()
        // currentDate is captured once in onCreate, so "Latest" and "Upcoming" both use the
        // creation date rather than the moment the chip is tapped. The format gives a four-digit
        // year, then a two-digit month and a two-digit day, separated by hyphens.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        //Listen to Check Function
        chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val chip: Chip? = findViewById(checkedId)
            chip?.let {
                val text = chip.text.toString()
                // Branches match the chip's displayed text, so any change to a chip label must be
                // mirrored here or that chip stops having an effect.
                when (text) {
                    "Popularity" -> {
                        // "Popularity" leaves TODAYSDATE and FROMDATE as an earlier chip set them,
                        // so a date window chosen before stays in force.
                        TYPE="suggested"
                        SORT_BY="popularity.desc"
                        viewModel.refreshData()
                    }
                    "Latest" -> {
                        TYPE="suggested"
                        SORT_BY="first_air_date.desc"
                        // Only one of the two date values is set at a time; the other is emptied,
                        // so "Latest" and "Upcoming" never both apply.
                        TODAYSDATE=dateFormat.format(currentDate.time)
                        FROMDATE=""
                        viewModel.refreshData()
                    }
                    "Upcoming" -> {
                        TYPE="suggested"
                        SORT_BY="first_air_date.desc"
                        // Upcoming shows are those first aired from the activity's creation date on.
                        TODAYSDATE= ""
                        FROMDATE=dateFormat.format(currentDate.time)
                        viewModel.refreshData()
                    }
                }
            }
        }

        // Both requests run concurrently, and either list may appear first.
        fetchGenre()
        fetchProvider()

        // Opening the panel only changes the sheet state; the filter lists were already requested
        // in onCreate.
        this.binding.filterBtn.setOnClickListener {
            bottomSheetBehavior.state=BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The factory builds only MainActivityTvShowViewModel and throws for any other class.
     * ViewModelProvider reuses an existing instance across configuration changes, so the factory
     * runs only when none exists yet.
     */
    private fun getViewModel(): MainActivityTvShowViewModel{
        return ViewModelProvider(this,object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(MainActivityTvShowViewModel::class.java))
                    return MainActivityTvShowViewModel(movieRepository) as T
                throw IllegalArgumentException("Unknown ViewModel class")
            }

        }).get(MainActivityTvShowViewModel::class.java)
    }

    private fun fetchGenre() {
        val url = "$BASE_URL/genre/tv/list?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()

        // enqueue runs the request on OkHttp's background threads, so the callbacks must not touch
        // views directly; all view work goes through runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // string() reads the whole body and closes it; a failed response is closed
                    // explicitly in the else branch.
                    val responseBody = response.body?.string()

                    // Parse the JSON response
                    val genres = parseGenres(responseBody)

                    // Update the UI in the main thread
                    runOnUiThread {
                        // Parsed genres are appended to genreList, then a fresh adapter is built
                        // with the activity as both context and click listener.
                        for(item in genres)
                            genreList.add(Genre(item.id,item.name))

                        // Set the adapter with the parsed data
                        mGenreAdapter = GenreFilterAdapter(genreList,this@MainActivityTvShow,this@MainActivityTvShow)
                        mGenreView.adapter = mGenreAdapter
                    }
                } else response.close()
            }
        })
    }

    /**
     * Returns an empty list for a null or empty body. Otherwise it expects a "genres" array whose
     * entries each have "id" and "name"; for example, {"genres":[{"id":18,"name":"Drama"}]} yields
     * one Genre(18, "Drama"). A missing key raises JSONException, which is not caught here.
     */
    fun parseGenres(responseBody: String?): List<Genre> {
        val genres = mutableListOf<Genre>()
        if (!responseBody.isNullOrEmpty()) {
            val json = JSONObject(responseBody)
            val genresArray = json.getJSONArray("genres")

            for (i in 0 until genresArray.length()) {
                val genreObject = genresArray.getJSONObject(i)
                val id = genreObject.getInt("id")
                val name = genreObject.getString("name")
                genres.add(Genre(id, name))
            }
        }
        return genres
    }

    fun fetchProvider() {
        val url = "$BASE_URL/watch/providers/tv?api_key=YOUR_TMDB_API_KEY"

        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()

                    // Parse the JSON response
                    val watchProviderList = parseProviderData(responseBody)
                    //Provider IDs of the OTT platforms shown in the filter
                    val userOTTPlatforms = listOf(8, 2, 9, 15, 38, 337, 384, 350, 406, 453, 214, 342, 369)

                    // Update the UI in the main thread
                    runOnUiThread {
                        // A null result (empty body or unparsable JSON) and an empty result are
                        // treated alike: no adapter is set.
                        if (watchProviderList != null && watchProviderList.isNotEmpty()) {
                            // Response order is kept; for example, results with ids 8, 99 and 2
                            // leave only 8 and 2, in that order.
                            val filteredWatchProviders = watchProviderList.filter {
                                userOTTPlatforms.contains(it.provider_id)
                            }
                            if(filteredWatchProviders.isNotEmpty()){
                            mProviderAdapter = ProviderFilterAdapter(filteredWatchProviders as ArrayList<WatchProvider>,this@MainActivityTvShow,this@MainActivityTvShow)
                            mProviderView.adapter = mProviderAdapter
                            }
                        }
                    }
                } else response.close()
            }
        })
    }

    /**
     * Returns null rather than an empty list for an empty body or a JSONException, and callers
     * check for both.
     */
    private fun parseProviderData(responseBody: String?): List<WatchProvider>? {
        if (responseBody.isNullOrEmpty()) {
            return null
        }

        try {
            val json = JSONObject(responseBody)
            val resultsArray = json.getJSONArray("results")

            val watchProviderList = mutableListOf<WatchProvider>()

            for (i in 0 until resultsArray.length()) {
                val resultObject = resultsArray.getJSONObject(i)
                // Every result needs all three keys; one missing key throws, the catch below
                // discards the whole list, and the function returns null.
                val logoPath = resultObject.getString("logo_path")
                val providerId = resultObject.getInt("provider_id")
                val providerName = resultObject.getString("provider_name")

                // Create a WatchProvider object and add it to the list
                val watchProvider = WatchProvider(logoPath, providerId, providerName)
                watchProviderList.add(watchProvider)
            }

            return watchProviderList
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * TGENRE holds the genre id as a decimal string, e.g. 18 becomes "18". WATCH_PROVIDER and
     * REGION are not touched, so a genre choice combines with any provider already chosen.
     */
    override fun onGenreClick(genre: Genre) {
        // Handle the click on the RecyclerView item with Genre data
        TYPE="suggested"
        TGENRE=genre.id.toString()
        viewModel.refreshData()
        if(mGenreAdapter.selectedGenre!=null){
            TYPE="suggested"
            TGENRE=genre.id.toString()
            viewModel.refreshData()
        }
    }

    /**
     * Provider filtering always uses REGION "US"; the provider id is stored as a decimal string,
     * and TGENRE is left as set, so the provider combines with a chosen genre.
     */
    override fun onProviderClick(provider: WatchProvider) {
        // Handle the click on the RecyclerView item with WatchProvider data
        TYPE="suggested"
        REGION="US"
        WATCH_PROVIDER=provider.provider_id.toString()
        viewModel.refreshData()
        if(mProviderAdapter.selectedProvider!=null){
            TYPE="suggested"
            REGION="US"
            WATCH_PROVIDER=provider.provider_id.toString()
            viewModel.refreshData()
        }
    }

    /**
     * TYPE, WATCH_PROVIDER, REGION and TGENRE are shared top-level values that outlive this
     * activity, so they are cleared here and the next screen that reads them does not start
     * filtered. On rotation they are kept, since the retained ViewModel pages on with them.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
        // SORT_BY, TODAYSDATE and FROMDATE are not reset here, so a sort or date choice remains in
        // those shared values after this activity ends.
        TYPE=""
        WATCH_PROVIDER=""
        REGION=""
        TGENRE=""
        }
        super.onDestroy()
    }

}
