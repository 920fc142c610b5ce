/*
 * Builds a TV show's detail page from TMDB data and records the user's activity on it in
 * Firestore. onCreate inflates the page and its bottom sheets, starts the TMDB requests and wires
 * each button to Firestore reads and writes. The details response flows back through updateUI,
 * which fills the page and then the share card. Per-show data lives under the document returned by
 * activities(), and per-user lists live under listRef(). The companion functions let list-button
 * clicks and scroll events use the activity's private state.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.FriendList
import com.pelvevex.watchify.DetailPageActivity.Collection.CollectionActivity
import com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter.Adapter
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ConversationModel
import com.pelvevex.watchify.DetailPageActivity.Fragments.BlankShareCardFragment
import com.pelvevex.watchify.DetailPageActivity.Fragments.ShareCardFragment
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.Adapter.SeasonAdapter
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.databinding.ActivityDetailTvBinding
import com.pelvevex.watchify.databinding.BottomSheetSeenBinding
import com.pelvevex.watchify.databinding.BottomSheetShareBinding
import com.pelvevex.watchify.databinding.BottomSheetShareToBinding
import com.pelvevex.watchify.databinding.BottomSheetWatchedByBinding
import org.json.JSONObject
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * A TV show's page, opened with its TMDB id in the Int extra "id": as the movie page, with the
 * show's seasons, each opening SeasonActivity.
 */
class TvShowDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityDetailTvBinding
    /**
     * Used in Firestore paths, the TMDB credits and providers URLs, and the CONTENT_TYPE global,
     * so every write from this page lands under "tv".
     */
    var contentType = "tv"
    /** Followed users who watched the show (watched-by sheet). */
    val friendList = ArrayList<FriendList>()
    /** Followed users the show can be sent to (share sheet). */
    val shareFriendList = ArrayList<FriendList>()
    /**
     * Filtering by name through the search box works on this adapter, which is built over
     * shareFriendList.
     */
    val shareFriendAdapter = FriendAdapter(shareFriendList)
    val dataList: MutableList<ConversationModel> = ArrayList()
    /**
     * Assigned in onCreate. onResume uses it and always runs after onCreate, so it is set by the
     * time it is read.
     */
    lateinit var mConversationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val db = FirebaseFirestore.getInstance()
    /**
     * Stays 0 when the launching intent has no "id" extra, and every path and URL is then built
     * with 0.
     */
    private var id = 0
    /**
     * Taken from the signed-in user. With nobody signed in, the !! throws before the page is
     * shown.
     */
    private lateinit var uid: String
    /**
     * A field rather than a local, because onButtonClicked opens it after the show is marked seen.
     */
    private lateinit var seenSheet: BottomSheetDialog
    private lateinit var shareTo: BottomSheetShareToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        // The page requires a signed-in user, because all list, rating and reaction documents are
        // keyed by this uid.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        binding.shimmerViewContainer.startShimmer()
        binding.backBtn.setOnClickListener { finish() }
        // The Ref holders are mutable boxes, so values written into them survive from one scroll
        // event to the next.
        binding.nestedScrollView.setOnScrollChangeListener(
            TvShowDetailScrollListener(Ref.IntRef(), 300, Ref.BooleanRef(), this, binding.toolbar))

        // All four sheets are inflated up front so the buttons below can bind to their views
        // before any sheet is shown.
        val seen = BottomSheetSeenBinding.inflate(layoutInflater)
        seenSheet = sheet(seen.root)
        val watchedBy = BottomSheetWatchedByBinding.inflate(layoutInflater)
        val watchedBySheet = sheet(watchedBy.root)
        val share = BottomSheetShareBinding.inflate(layoutInflater)
        val shareSheet = sheet(share.root)
        shareTo = BottomSheetShareToBinding.inflate(layoutInflater)
        val shareToSheet = sheet(shareTo.root)

        // The details response is handed to FetchDetailUpdater. Errors are only printed, so a
        // failed request leaves the shimmer running.
        Volley.newRequestQueue(this).add(JsonObjectRequest(Request.Method.GET,
            "$BASE_URL/tv/$id?api_key=YOUR_TMDB_API_KEY&language=en-US", null,
            { FetchDetailUpdater(this, it, uid, id).update() }, { it.printStackTrace() }))
        loadCastAndProviders(contentType, id, binding.castView, binding.providerCard, binding.providerList)
        binding.playTrailer.setOnClickListener {
            // Runs on a plain thread because fetchDataFromNetwork blocks on network I/O.
            Thread { fetchAndOpenTrailer(BASE_URL, "/tv/$id/videos", "YOUR_TMDB_API_KEY") }.start()
        }

        // Favourites have a button in two sheets, so both favBtn entries map to index 3 (favList,
        // with no mark and no feed entry). Each button is tinted from whether its list document
        // exists, for example "watchlistTv" for index 0.
        for ((button, index) in listOf(binding.watchlistBtn to 0, binding.likeBtn to 1, binding.seenBtn to 2,
                seen.favBtn to 3, shareTo.favBtn to 3)) {
            listRef(LISTS[index] + "Tv").get().addOnSuccessListener { tint(button, it.exists()) }
            button.setOnClickListener(TvShowDetailClickListener(LISTS[index] + "Tv", db, this, index, button))
        }
        binding.addBtn.setOnClickListener { seenSheet.show() }
        // Both collection buttons open the same CollectionActivity, passing the id as a String.
        for (button in listOf(seen.collectionBtn, shareTo.collectionBtn)) button.setOnClickListener {
            startActivity(Intent(this, CollectionActivity::class.java)
                .putExtra("contentId", id.toString()).putExtra("contentType", contentType))
        }

        val ratingRef = activities().collection("userRating").document(uid)
        ratingRef.get().addOnSuccessListener(RatingBarListener(seen.ratingBar))
        // The fromUser check limits saving to user drags. The rating is truncated to a whole
        // number by toLong, so 3.5 is stored as 3.
        seen.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) ratingRef.get().addOnSuccessListener(RatingSaveListener(ratingRef, hashMapOf<String, Any>("rating" to rating.toLong())))
        }
        // The reaction codes 1, 2 and 3 are the ones loadReactions counts.
        seen.lovedItBtn.setOnClickListener { react(1) }
        seen.enjoyedBtn.setOnClickListener { react(2) }
        seen.mixedBtn.setOnClickListener { react(3) }
        loadReactions()

        // The following collection is read twice, once for the watched-by sheet and once for the
        // share sheet.
        val following = db.collection("userData").document(uid).collection("following")
        following.get().addOnSuccessListener(WatchedByFollowingListener(ArrayList(), db, this, id, watchedBy.friendList))
        binding.watchedByLayout.setOnClickListener { watchedBySheet.show() }

        share.friendListView.adapter = shareFriendAdapter
        following.get().addOnSuccessListener(LoadTvFriendListCallback(db, this, id))
        share.searchEditText.doAfterTextChanged { shareFriendAdapter.filterByName(it.toString()) }
        share.clear.setOnClickListener { share.searchEditText.text = null }
        share.otherBtn.setOnClickListener { shareToSheet.show() }
        binding.shareBtn.setOnClickListener { shareSheet.show() }

        // Deletes the post document named by its postId under userConversations, passing the list
        // position to the callback. The dialog is dismissed straight away, without waiting for the
        // delete.
        mConversationAdapter = Adapter(dataList as ArrayList<ConversationModel>) { post, position, dialog ->
            activities().collection("userConversations").document(post.postId.toString()).delete()
                .addOnSuccessListener(ConversationRemovedCallback(position, this))
            dialog.dismiss()
        }
        binding.conversationView.adapter = mConversationAdapter
        // newPost reserves a fresh document id under this show's userConversations.
        binding.addConversation.setOnClickListener { newPost(activities().collection("userConversations"), id) }
    }

    /** The conversation screens read the path's content type from CONTENT_TYPE; posts reload on return. */
    override fun onResume() {
        super.onResume()
        // Set on every resume, before the posts reload, so the value is current whenever this page
        // is in front.
        CONTENT_TYPE = contentType
        loadPosts(activities().collection("userConversations"), dataList, mConversationAdapter)
    }

    fun updateUI(tvShow: JSONObject, uid: String, id: Int) {
        binding.title.text = tvShow.getString("name")
        binding.overviewTxt.text = tvShow.getString("overview")
        binding.releasedDate.text = tvShow.getString("first_air_date")
        binding.releasedDate2.text = tvShow.optString("last_air_date")
        binding.yearTxt.text = tvShow.getString("first_air_date").take(4)
        // optInt(0) gives 0 when episode_run_time is empty, which shows as "0 min".
        binding.runtimeTxt.text = "${tvShow.getJSONArray("episode_run_time").optInt(0)} min"
        // Locale.ROOT keeps a dot as the decimal mark, so 7.456 shows as "7.5".
        binding.ratingTxt.text = String.format(Locale.ROOT, "%.1f", tvShow.getDouble("vote_average"))
        binding.status.text = tvShow.getString("status")
        Glide.with(this).load(IMAGE_URL + tvShow.getString("poster_path")).into(binding.poster)
        showGenres(tvShow, binding.genreView)
        val seasons = tvShow.getJSONArray("seasons")
        // Each season carries the show id, so the season screen can be built from it.
        binding.seasonRecyclerView.adapter = SeasonAdapter((0 until seasons.length()).map {
            seasons.getJSONObject(it).run {
                TvSeason(getInt("id"), getString("name"), getInt("episode_count"), optString("poster_path"), id,
                    getInt("season_number"), optString("air_date"))
            }
        })
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        // Queued on the main thread, so the share card fills after the page has been made visible.
        binding.root.post {
            updateShareUiOnCreate(tvShow, uid, id, shareTo.sharePoster, shareTo.runtimeTxt, shareTo.yearTxt,
                shareTo.watchedTxt, shareTo.conversationView, shareTo.title)
        }
    }

    /** Fills the share card sheet: poster, name, chips and the pages of ShareCardFragment and BlankShareCardFragment. */
    fun updateShareUI(tvShow: JSONObject, uid: String, id: Int, poster: ImageView, runtimeChip: Chip, yearChip: Chip,
                      watchedChip: Chip, recyclerView: ViewPager2, title: TextView) {
        Glide.with(this).load(IMAGE_URL + tvShow.getString("poster_path")).into(poster)
        title.text = tvShow.getString("name")
        runtimeChip.text = "${tvShow.getJSONArray("episode_run_time").optInt(0)} min"
        yearChip.text = tvShow.getString("first_air_date").take(4)
        // The chip is driven by whether the show is in the user's watchedTv list.
        listRef("watchedTv").get().addOnSuccessListener(WatchedChipListener(watchedChip))
        recyclerView.adapter = CustomFragmentStateAdapter(this, listOf(ShareCardFragment(), BlankShareCardFragment()), id, uid, contentType)
    }

    /**
     * The text truncates while the bar rounds, so 66.67 shows "66%" with the bar at 67.
     */
    fun updateTextViewWithPercentage(textView: TextView, percentage: Float, pbar: LinearProgressIndicator) {
        textView.text = "${percentage.toInt()}%"
        pbar.setProgressCompat(percentage.roundToInt(), true)
    }

    /** The "results" of a TMDB list endpoint; it blocks, so it runs off the main thread. */
    fun fetchDataFromNetwork(baseUrl: String, endpoint: String, apiKey: String): List<JSONObject> {
        // readText blocks, and any network or JSON failure propagates to the caller.
        val results = JSONObject(URL("$baseUrl$endpoint?api_key=$apiKey").readText()).getJSONArray("results")
        return (0 until results.length()).map { results.getJSONObject(it) }
    }

    /**
     * Posted to the UI thread because the trailer lookup calls it from a background thread.
     */
    fun openYouTubeVideo(key: String) = runOnUiThread {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$key")))
    }

    /**
     * Holds the per-show data for all users: marks, ratings, reactions and conversations, under
     * contentData/tv/{id}/userActivities.
     */
    private fun activities() =
        db.collection("contentData").document(contentType).collection(id.toString()).document("userActivities")

    /**
     * Holds the per-user copy of the show: userData/{uid}/userContent/userList/{list}/{id}.
     */
    private fun listRef(list: String) = db.collection("userData").document(uid).collection("userContent")
        .document("userList").collection(list).document(id.toString())

    private fun tint(button: MaterialButton, on: Boolean) =
        button.setIconTintResource(if (on) R.color.red else R.color.greyTextColor)

    private fun react(reaction: Int) {
        // Keyed by uid, so a second reaction replaces the first rather than adding another.
        activities().collection("reactions").document(uid).set(hashMapOf("reaction" to reaction))
            .addOnSuccessListener(AddReactionVoidCallback)
        // The percentages are reloaded after each reaction the user picks.
        loadReactions()
    }

    /** Shows the share of loved (1), enjoyed (2) and mixed (3) among all reactions to the show. */
    private fun loadReactions() {
        activities().collection("reactions").get().addOnSuccessListener { snapshot ->
            val codes = snapshot.documents.mapNotNull { it.getLong("reaction") }
            // An empty collection gives 0 for every share. With codes [1,1,2,3], loved is 2×100/4
            // = 50, and enjoyed and mixed are 25 each.
            val share = { code: Long -> if (codes.isEmpty()) 0f else codes.count { it == code } * 100f / codes.size }
            updateTextViewWithPercentage(binding.lovedItPercentage, share(1), binding.lovedItPBar)
            updateTextViewWithPercentage(binding.enjoyedPercentages, share(2), binding.enjoyedPBar)
            updateTextViewWithPercentage(binding.mixedPercentages, share(3), binding.mixedPBar)
        }
    }

    companion object {
        /**
         * Adds the show to the user's list [contentKey] with the mark and feed entry of [index] (see
         * LISTS), or removes all three when it is there.
         */
        fun onButtonClicked(contentKey: String, firestore: FirebaseFirestore, activity: TvShowDetailActivity,
                            index: Int, button: MaterialButton, view: View?) {
            // Whether this document exists decides between adding and removing.
            val listRef = activity.listRef(contentKey)
            val feed = firestore.collection("activityFeed")
            // Matches the user's feed entries for this show and list type. The id is compared as a
            // String.
            val entry = feed.whereEqualTo("id", "${activity.id}").whereEqualTo("userId", activity.uid)
                .whereEqualTo("type", FEED[index]).whereEqualTo("contentType", activity.contentType)
            // Null for favourites, so the mark writes below are skipped for them.
            val mark = MARKS[index]?.let { activity.activities().collection(it).document(activity.uid) }
            listRef.get().addOnSuccessListener { doc ->
                if (doc.exists()) {
                    listRef.delete()
                    mark?.delete()
                    // The feed entries must be queried first, because they are found by field
                    // values rather than by a known id.
                    entry.get().addOnSuccessListener(RemoveNotificationListener)
                } else {
                    listRef.set(hashMapOf("media_type" to activity.contentType, "createdAt" to FieldValue.serverTimestamp()))
                    mark?.set(hashMapOf("userId" to activity.uid, "createdAt" to FieldValue.serverTimestamp()))
                    FEED[index]?.let {
                        entry.get().addOnSuccessListener(AddNotificationSnapshotHandler(activity.id, activity.uid, it, activity, feed))
                    }
                    // Marking the show seen also opens the sheet with rating and reactions.
                    if (index == 2) activity.seenSheet.show()
                }
                // The new state is the opposite of what was read, so adding turns the icon red and
                // removing turns it grey.
                activity.tint(button, !doc.exists())
            }
        }

        /** The bar on top of the page turns solid once the page has scrolled past [threshold]. */
        fun onScrollChanged(scrollState: Ref.IntRef, threshold: Int, flag: Ref.BooleanRef, activity: TvShowDetailActivity,
                            layout: FrameLayout, v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            scrollState.element = scrollY
            // The background is only reset when the threshold is crossed. With 300, scrolling from
            // 250 to 350 turns it black, while 350 to 400 changes nothing.
            if (flag.element != scrollY > threshold) {
                flag.element = scrollY > threshold
                layout.setBackgroundResource(if (flag.element) R.color.black else android.R.color.transparent)
            }
        }
    }
}
