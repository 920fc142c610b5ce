/*
 * Shows one TV season: its title, poster and overview, a list of its episodes, and share sheets
 * listing the people the signed-in user follows. onCreate reads the series id and season number
 * from the intent, builds the season share sheet, and starts two HTTP requests against BASE_URL.
 * Their callbacks run off the main thread and use runOnUiThread to fill the header and to swap in
 * the episode adapter. loadFriendList fills the one shareFriendList and shareFriendAdapter pair
 * used by both the season sheet and every episode sheet. It tags entries with viewType 4 for the
 * season and 3 for an episode, and friendLoad lets only the latest call's results land.
 */
package com.pelvevex.watchify.DetailPageActivity.TvSeasons

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.pelvevex.watchify.DetailPageActivity.TvEpisode
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.Adapter.EpisodeAdapter
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivitySeasonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import java.io.IOException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

class SeasonActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySeasonBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var episodeAdapter: EpisodeAdapter
    /**
     * Created once in onCreate and handed to FriendAdapter; loadFriendList clears it and adds to
     * it in place and never assigns a new list.
     */
    lateinit var shareFriendList : ArrayList<FriendList>
    lateinit var shareFriendAdapter: FriendAdapter
    /**
     * Copied into every FriendList entry that loadFriendList builds.
     */
    var contentType = "tv"
    // Counts loadFriendList calls, so profile reads of an earlier call add nothing after the clear.
    private var friendLoad = 0

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content can draw behind the system bars, which are
        // then painted black.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.black)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        binding = ActivitySeasonBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.progressBar.visibility = View.VISIBLE

        // Missing extras fall back to 0, so a missing seriesId or seasonNumber goes into the
        // request URLs as 0.
        val seasonId = intent.getIntExtra("seasonId", 0)
        val seasonNumber = intent.getIntExtra("seasonNumber", 0)
        val seriesId = intent.getIntExtra("seriesId", 0)

        // The season sheet is built once here and reused on every shareBtn tap, unlike the episode
        // sheet, which is built anew on each click.
        val bottomSheet = BottomSheetDialog(this@SeasonActivity,R.style.MYBottomSheetStyle)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_share, null)
        bottomSheet.setContentView(bottomSheetView)

        val linkBtn = bottomSheetView.findViewById<Button>(R.id.linkBtn)
        val otherBtn = bottomSheetView.findViewById<Button>(R.id.otherBtn)
        val btnClear = bottomSheetView.findViewById<MaterialButton>(R.id.clear)
        val inputSearch = bottomSheetView.findViewById<TextInputEditText>(R.id.searchEditText)
        val friendListView = bottomSheetView.findViewById<RecyclerView>(R.id.friendListView)


        shareFriendList = ArrayList<FriendList>()
        shareFriendAdapter = FriendAdapter(shareFriendList)
        val layoutManager = LinearLayoutManager(this@SeasonActivity, LinearLayoutManager.VERTICAL, false)
        friendListView.layoutManager = layoutManager
        friendListView.adapter = shareFriendAdapter
        val layoutShare=  bottomSheetView.findViewById<LinearLayout>(R.id.layoutShare)

        // Hidden in this sheet and again in each episode sheet, so only the friend list and search
        // field show.
        layoutShare.visibility = View.GONE



        // Season sharing passes episodeNumber 0 and viewType 4, so every entry from this sheet
        // carries episode 0.
        loadFriendList(seriesId,0,seasonNumber,4)

        binding.shareBtn.setOnClickListener {
            // An episode's sheet refills the shared list, so the season's list is loaded again.
            loadFriendList(seriesId,0,seasonNumber,4)
            bottomSheet.show()
        }


        // Initialize RecyclerView and its adapter
        recyclerView = binding.episodeView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Starts empty so the RecyclerView has an adapter at once; fetchTvShowEpisode replaces
        // this adapter, and its toast listener, when episodes arrive.
        episodeAdapter = EpisodeAdapter(
            emptyList(),
            object : EpisodeAdapter.EpisodeClickListener {
                override fun onEpisodeClick(episode: TvEpisode) {
                    Toast.makeText(applicationContext, "Clicked on episode: ${episode.name}", Toast.LENGTH_SHORT).show()
                }
            }
        )
        binding.backBtn.setOnClickListener { finish() }

        recyclerView.adapter = episodeAdapter

        // This request and the next run at the same time and may finish in either order; the first
        // fills the header and the second fills the list.
        loadSeasonDetails(seriesId,seasonNumber)



        // Only this request's success hides the progress bar; the header request never touches it.
        fetchTvShowEpisode(seriesId, seasonNumber)
    }

    /**
     * Makes a new OkHttpClient on each call and enqueues the request, so the callback runs on an
     * OkHttp worker thread. On a failure or a non-2xx code it only logs, and the header keeps its
     * layout defaults.
     */
    private fun loadSeasonDetails(id: Int, seasonNumber: Int){
        val url =
            "$BASE_URL/tv/${id}/season/${seasonNumber}?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val request = Request.Builder().url(url).build()

        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val jsonData = response.body?.string()
                    // The JSON is parsed on the worker thread; only the reads of fields and the
                    // view updates run on the UI thread.
                    val json = JSONObject(jsonData)

                    runOnUiThread{
                        val seasonTitle = json.getString("name").toString()
                        binding.headerTitle.text = seasonTitle
                        binding.title.text = seasonTitle
                        Glide.with(this@SeasonActivity)
                            .load("https://image.tmdb.org/t/p/w500${json.getString("poster_path")}")
                            .into(binding.poster)
                        binding.overviewTxt.text = json.getString("overview").toString()
                    }
                } else {
                    println("API Error: ${response.code}")
                }
            }
        })
    }

     /**
      * Reads the signed-in user's "following" subcollection from the local cache only, then
      * fetches userData/<uid> for each followed id. Each existing profile is appended as a
      * FriendList that carries the id, seasonNumber, episodeNumber and viewType passed in. A user
      * must be signed in, because the !! throws when currentUser is null.
      */
     fun loadFriendList(id : Int,episodeNumber : Int?,seasonNumber : Int?, viewType : Int ){
        val db = FirebaseFirestore.getInstance()
        val user = FirebaseAuth.getInstance().currentUser!!
        val loggedUid = user.uid

        // The list empties at once and the call takes a new number. For example, share tap (load
        // 1) then episode click (load 2): reads from call 1 that finish later compare 1 with 2 and
        // add nothing, though they still notify the adapter.
        shareFriendList.clear()
        val load = ++friendLoad

            val followingTask = db.collection("userData").
            document(loggedUid.toString()).collection("following").get(
                Source.CACHE
            )
            // Entries appear in the order the profile reads complete, not in the order of the
            // following documents.
            followingTask.addOnSuccessListener { followingSnapshot ->
            for (doc in followingSnapshot.documents){
                val uid = doc.id
                print(uid)
                db.collection("userData").document(uid).get().
                addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result
                        // Profiles that no longer exist are skipped, as are results of a call that
                        // a newer loadFriendList call has superseded.
                        if (document.exists() && load == friendLoad) {
                            // Any?.toString() turns a missing field into the text "null". This uid
                            // is read from the profile's field and shadows the document id above.
                            val uid = document.get("uid").toString()
                            val displayName = document.get("displayName").toString()
                            val username = document.get("username").toString()
                            val profileUrl = document.get("profileUrl").toString()

                            shareFriendList.add(
                                FriendList(
                                    uid,
                                    username,
                                    profileUrl,
                                    displayName,
                                    0L, 0L,viewType,contentType,id,seasonNumber,episodeNumber)
                            )

                        }
                    } else {
                        println("failed")
                    }
                    // Notify adapter after each task is complete
                    shareFriendAdapter.notifyDataSetChanged()
                }
            }

        }.addOnFailureListener{ e ->
                println(e.message)
            }



    }

    /**
     * Requests the same season path without a language parameter. It parses the episodes on the
     * worker thread, then builds an adapter on the UI thread whose click opens an episode share
     * sheet.
     */
    private fun fetchTvShowEpisode(id: Int, seasonNumber: Int) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url("$BASE_URL/tv/${id}/season/$seasonNumber?api_key=YOUR_TMDB_API_KEY")
            .build()

        client.newCall(request).enqueue(object : Callback, EpisodeAdapter.EpisodeClickListener {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // use closes the response even when the code throws. A non-2xx code throws
                    // before any parsing, so the placeholder adapter and the progress bar stay as
                    // they are.
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    val responseBody = response.body?.string()
                    val episodeList = parseEpisodes(responseBody)

                    runOnUiThread {
                        episodeAdapter = EpisodeAdapter(episodeList, object : EpisodeAdapter.EpisodeClickListener {
                            override fun onEpisodeClick(episode: TvEpisode) {
                                // Uses the clicked episode's own numbers and viewType 3. This
                                // clears the shared list, so the season sheet shows these episode
                                // entries until shareBtn reloads it.
                                loadFriendList(id,episode.episodeNumber,episode.seasonNumber,3)
                                // A fresh sheet is built on every click. It shares shareFriendAdapter
                                // with the season sheet, so both show whatever the latest
                                // loadFriendList filled.
                                val bottomSheet = BottomSheetDialog(this@SeasonActivity,R.style.MYBottomSheetStyle)
                                val view = layoutInflater.inflate(R.layout.bottom_sheet_share, null)
                                bottomSheet.setContentView(view)

                                val layoutShare=  view.findViewById<LinearLayout>(R.id.layoutShare)
                                val otherBtn = view.findViewById<Button>(R.id.otherBtn)
                                val btnClear = view.findViewById<MaterialButton>(R.id.clear)
                                val inputSearch = view.findViewById<TextInputEditText>(R.id.searchEditText)
                                val recyclerViewFriend = view.findViewById<RecyclerView>(R.id.friendListView)

                                layoutShare.visibility = View.GONE

                                recyclerViewFriend.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
                                recyclerViewFriend.adapter = shareFriendAdapter
                                // Each change to the text filters the shared adapter by name
                                // through filterByName.
                                inputSearch.addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        val query = s.toString()
                                        shareFriendAdapter.filterByName(query)
                                    }

                                })
                                bottomSheet.show()


                            }
                        }
                        )
                            // Replaces the placeholder adapter from onCreate; later clicks go to
                            // the listener above.
                            recyclerView.adapter = episodeAdapter
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            override fun onEpisodeClick(episode: TvEpisode) {
                TODO("Not yet implemented")
            }
            })
        }

        /**
         * Returns an empty list when the body is null or has no "episodes" array, while malformed
         * JSON throws from the JSONObject constructor. Missing fields take the opt defaults, so an
         * episode without runtime gets 0 and one without still_path gets an empty path.
         * vote_average is read as text, so a number 7.5 becomes "7.5".
         */
        private fun parseEpisodes(responseBody: String?): List<TvEpisode> {
            val episodeList = mutableListOf<TvEpisode>()

            responseBody?.let {
                val jsonData = JSONObject(it)
                val jsonArray = jsonData.optJSONArray("episodes")

                jsonArray?.let { array ->
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        val tvEpisode = TvEpisode(
                            id = jsonObject.optInt("id", 0),
                            name = jsonObject.optString("name", ""),
                            overview = jsonObject.optString("overview", ""),
                            stillPath = jsonObject.optString("still_path", ""),
                            voteAverage = jsonObject.optString("vote_average",""),
                            runtime = jsonObject.optInt("runtime", 0),
                            episodeNumber = jsonObject.optInt("episode_number", 0),
                            seasonNumber = jsonObject.optInt("season_number",0),
                            episodeAirDate = jsonObject.optString("air_date", ""),
                        )
                        // Episodes keep the order of the response array.
                        episodeList.add(tvEpisode)
                    }
                }
            }
            return episodeList
        }
    }
