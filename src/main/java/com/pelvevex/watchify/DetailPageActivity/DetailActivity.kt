/*
 * Builds a movie's page from three sources. The first is a Volley request for TMDB's details,
 * which goes to fetchDetailUpdate. The second is Firestore: the signed-in user's list documents
 * and the movie's userActivities document, which all users share. The third is helper classes that
 * report back through methods such as updateUI, updateShareUI and updateTextViewWithPercentage.
 * onCreate inflates four bottom sheets once and wires every button; each list button is tinted by
 * whether its document exists, and each tap reads that document again before toggling. onResume
 * sets CONTENT_TYPE and reloads the posts, relying on onCreate having created
 * mConversationAdapter.
 */
package com.pelvevex.watchify.DetailPageActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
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
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import com.pelvevex.watchify.TMDB.data.api.CONTENT_TYPE
import com.pelvevex.watchify.databinding.ActivityDetailBinding
import com.pelvevex.watchify.databinding.BottomSheetSeenBinding
import com.pelvevex.watchify.databinding.BottomSheetShareBinding
import com.pelvevex.watchify.databinding.BottomSheetShareToBinding
import com.pelvevex.watchify.databinding.BottomSheetWatchedByBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A movie's page, opened with its TMDB id in the Int extra "id": details, cast, genres, providers
 * and trailer from TMDB; the user's lists, rating and reaction, the reactions of everyone, the
 * followed users who watched it, and sending it to a friend.
 */
class DetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityDetailBinding
    /**
     * Used in the Firestore paths, the feed query and CONTENT_TYPE; the TMDB URLs in onCreate
     * spell out movie directly.
     */
    var contentType = "movie"
    /** Followed users who watched the movie (watched-by sheet). */
    val friendList = ArrayList<FriendList>()
    /** Followed users the movie can be sent to (share sheet). */
    val shareFriendList = ArrayList<FriendList>()
    val shareFriendAdapter = FriendAdapter(shareFriendList)
    val dataList: MutableList<ConversationModel> = ArrayList()
    /**
     * Assigned in onCreate, which always runs before the onResume that reads it.
     */
    lateinit var mConversationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /** A post's text and author, as UserConversationAdapter lists them. */
    data class UserConversation(val content: String? = null, val userId: String? = null)

    private val db = FirebaseFirestore.getInstance()
    /**
     * 0 when the "id" extra is missing, which still builds /movie/0 and Firestore paths under "0".
     */
    private var id = 0
    private lateinit var uid: String
    /**
     * Kept as fields because toggle opens seenSheet and updateUI passes shareTo's views on.
     */
    private lateinit var seenSheet: BottomSheetDialog
    private lateinit var shareTo: BottomSheetShareToBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        // The !! throws if no user is signed in; every per-user path below needs uid.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        binding.shimmerViewContainer.startShimmer()
        binding.backBtn.setOnClickListener { finish() }

        val seen = BottomSheetSeenBinding.inflate(layoutInflater)
        seenSheet = sheet(seen.root)
        val watchedBy = BottomSheetWatchedByBinding.inflate(layoutInflater)
        val watchedBySheet = sheet(watchedBy.root)
        val share = BottomSheetShareBinding.inflate(layoutInflater)
        val shareSheet = sheet(share.root)
        shareTo = BottomSheetShareToBinding.inflate(layoutInflater)
        val shareToSheet = sheet(shareTo.root)

        // Volley calls both listeners on the main thread; a failure is only logged.
        Volley.newRequestQueue(this).add(JsonObjectRequest(Request.Method.GET,
            "$BASE_URL/movie/$id?api_key=YOUR_TMDB_API_KEY&language=en-US", null,
            { fetchDetailUpdate(it, uid, id) }, { it.printStackTrace() }))
        loadCastAndProviders(contentType, id, binding.castView, binding.providerCard, binding.providerList)
        binding.playTrailer.setOnClickListener {
            // Each tap launches a new lookup in lifecycleScope, which is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch { VideoLookupTask(this@DetailActivity, BASE_URL, "/movie/$id/videos", "YOUR_TMDB_API_KEY").run() }
        }

        // The index picks the entries of LISTS, FEED and MARKS: 0 is watchlist, 1 like, 2 seen and
        // 3 favourite. Both favourite buttons share index 3, so they read and write one document,
        // but a tap retints only the button that was tapped.
        for ((button, index) in listOf(binding.watchlistBtn to 0, binding.likeBtn to 1, binding.seenBtn to 2,
                seen.favBtn to 3, shareTo.favBtn to 3)) {
            listRef(index).get().addOnSuccessListener { tint(button, it.exists()) }
            button.setOnClickListener { toggle(index, button) }
        }
        binding.addBtn.setOnClickListener { seenSheet.show() }
        // Both collection buttons open CollectionActivity with the id as a String extra, unlike
        // the Int id this activity receives.
        for (button in listOf(seen.collectionBtn, shareTo.collectionBtn)) button.setOnClickListener {
            startActivity(Intent(this, CollectionActivity::class.java)
                .putExtra("contentId", id.toString()).putExtra("contentType", contentType))
        }

        // One rating document per user, keyed by uid under the movie's userActivities.
        val ratingRef = activities().collection("userRating").document(uid)
        ratingRef.get().addOnSuccessListener(RatingHandler(seen.ratingBar))
        // fromUser is false when code sets the bar, so loading a stored rating does not write it
        // back. toLong drops the fraction: a rating of 3.5 stars is stored as 3.
        seen.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) ratingRef.get().addOnSuccessListener(RatingSaveHandler(ratingRef, hashMapOf<String, Any>("rating" to rating.toLong())))
        }
        // Codes 1, 2 and 3 are the loved, enjoyed and mixed shares that ShareCardFragment computes
        // from this same reactions collection.
        seen.lovedItBtn.setOnClickListener { react(1) }
        seen.enjoyedBtn.setOnClickListener { react(2) }
        seen.mixedBtn.setOnClickListener { react(3) }
        loadReactions()

        // The following list is fetched twice: once here for the watched-by sheet and once below
        // for the share sheet.
        val following = db.collection("userData").document(uid).collection("following")
        following.get().addOnSuccessListener(FollowingHandler(ArrayList(), db, this, id, watchedBy.friendList))
        binding.watchedByLayout.setOnClickListener { watchedBySheet.show() }

        share.friendListView.adapter = shareFriendAdapter
        following.get().addOnSuccessListener(LoadFriendListCallback(db, this, id))
        share.searchEditText.doAfterTextChanged { shareFriendAdapter.filterByName(it.toString()) }
        // Clearing sets the text to null, which fires the watcher above with "" as well.
        share.clear.setOnClickListener { share.searchEditText.text = null }
        share.otherBtn.setOnClickListener { shareToSheet.show() }
        binding.shareBtn.setOnClickListener { shareSheet.show() }

        // The cast holds because dataList was created as an ArrayList. The dialog closes at once,
        // while the position reaches RemoveConversationCallback only after the delete succeeds.
        mConversationAdapter = Adapter(dataList as ArrayList<ConversationModel>) { post, position, dialog ->
            activities().collection("userConversations").document(post.postId.toString()).delete()
                .addOnSuccessListener(RemoveConversationCallback(position, this))
            dialog.dismiss()
        }
        binding.conversationView.adapter = mConversationAdapter
        // New posts go to the same userConversations collection that onResume reloads.
        binding.addConversation.setOnClickListener { newPost(activities().collection("userConversations"), id) }
    }

    /** The conversation screens read the path's content type from CONTENT_TYPE; posts reload on return. */
    override fun onResume() {
        super.onResume()
        // Shared top-level state, set on every resume so that the conversation screens opened from
        // here build their paths under this content type.
        CONTENT_TYPE = contentType
        loadPosts(activities().collection("userConversations"), dataList, mConversationAdapter)
    }

    fun updateUI(movie: JSONObject, uid: String, id: Int) {
        binding.title.text = movie.getString("title")
        binding.overviewTxt.text = movie.getString("overview")
        binding.releasedDate.text = movie.getString("release_date")
        // The first four characters of the date: "2010-07-15" gives "2010", and an empty date
        // gives an empty year.
        binding.yearTxt.text = movie.getString("release_date").take(4)
        binding.runtimeTxt.text = "${movie.getInt("runtime")} min"
        // Locale.ROOT keeps "." as the separator; 7.46 is shown as "7.5".
        binding.ratingTxt.text = String.format(Locale.ROOT, "%.1f", movie.getDouble("vote_average"))
        binding.status.text = movie.getString("status")
        Glide.with(this).load(IMAGE_URL + movie.getString("poster_path")).into(binding.poster)
        showGenres(movie, binding.genreView)
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        // Posted, so the share card is filled on a later main-thread turn, after this method
        // returns.
        binding.root.post(ShareUiUpdater(this, movie, uid, id, shareTo.sharePoster, shareTo.runtimeTxt,
            shareTo.yearTxt, shareTo.watchedTxt, shareTo.conversationView, shareTo.title))
    }

    /** Fills the share card sheet: poster, title, chips and the pages of ShareCardFragment and BlankShareCardFragment. */
    fun updateShareUI(movie: JSONObject, uid: String, id: Int, poster: ImageView, runtimeChip: Chip, yearChip: Chip,
                      watchedChip: Chip, recyclerView: ViewPager2, title: TextView) {
        Glide.with(this).load(IMAGE_URL + movie.getString("poster_path")).into(poster)
        title.text = movie.getString("title")
        runtimeChip.text = "${movie.getInt("runtime")} min"
        yearChip.text = movie.getString("release_date").take(4)
        // Index 2 is the seen list, so the chip's listener receives this user's seen-list
        // document.
        listRef(2).get().addOnSuccessListener(WatchedChipListener(watchedChip))
        // Both fragments are handed over together with the same id, uid and contentType.
        recyclerView.adapter = CustomFragmentStateAdapter(this, listOf(ShareCardFragment(), BlankShareCardFragment()), id, uid, contentType)
    }

    fun updateTextViewWithPercentage(textView: TextView, percentage: Float, pbar: LinearProgressIndicator) {
        // The text truncates while the bar rounds: 66.7 shows "66%" with the bar at 67.
        textView.text = "${percentage.toInt()}%"
        pbar.setProgressCompat(percentage.roundToInt(), true)
    }

    /** The "results" of a TMDB list endpoint. */
    suspend fun fetchDataFromNetwork(baseUrl: String, endpoint: String, apiKey: String): List<JSONObject> =
        withContext(Dispatchers.IO) {
            // readText blocks, which is why this runs on the IO dispatcher; network and JSON
            // errors are thrown to the caller.
            val results = JSONObject(URL("$baseUrl$endpoint?api_key=$apiKey").readText()).getJSONArray("results")
            (0 until results.length()).map { results.getJSONObject(it) }
        }

    fun openYouTubeVideo(key: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$key")))
    }

    /**
     * contentData/{contentType}/{id}/userActivities is the document, shared by every user, whose
     * subcollections hold this movie's ratings, reactions, marks and posts.
     */
    private fun activities() =
        db.collection("contentData").document(contentType).collection(id.toString()).document("userActivities")

    /**
     * userData/{uid}/userContent/userList/{LISTS[index]}Movie/{id}; the document's existence alone
     * means the movie is on that list.
     */
    private fun listRef(index: Int) = db.collection("userData").document(uid).collection("userContent")
        .document("userList").collection(LISTS[index] + "Movie").document(id.toString())

    private fun tint(button: MaterialButton, on: Boolean) =
        button.setIconTintResource(if (on) R.color.red else R.color.greyTextColor)

    /** Adds the movie to the list at [index] with its mark and feed entry, or removes all three. */
    private fun toggle(index: Int, button: MaterialButton) {
        val feed = db.collection("activityFeed")
        val entry = feed.whereEqualTo("id", "$id").whereEqualTo("userId", uid)
            .whereEqualTo("type", FEED[index]).whereEqualTo("contentType", contentType)
        // A null MARKS entry means that list keeps no mark under userActivities.
        val mark = MARKS[index]?.let { activities().collection(it).document(uid) }
        // The state is read fresh on each tap, so a tint that is out of date never decides between
        // adding and removing.
        listRef(index).get().addOnSuccessListener { doc ->
            if (doc.exists()) {
                listRef(index).delete()
                mark?.delete()
                // Removal deletes the list document, the mark, and the feed entries matching id,
                // user, type and contentType.
                entry.get().addOnSuccessListener(NotificationDeleter)
            } else {
                listRef(index).set(hashMapOf("media_type" to contentType, "createdAt" to FieldValue.serverTimestamp()))
                mark?.set(hashMapOf("userId" to uid, "createdAt" to FieldValue.serverTimestamp()))
                // A null FEED entry means that list makes no feed entry.
                FEED[index]?.let { entry.get().addOnSuccessListener(AddNotificationSnapshotCallback(id, uid, it, this, feed)) }
                // Marking the movie seen opens the sheet for a rating and a reaction.
                if (index == 2) seenSheet.show()
            }
            // The tint flips from the state that was read, without waiting for the writes to
            // finish.
            tint(button, !doc.exists())
        }
    }

    private fun react(reaction: Int) {
        // Keyed by uid, so a new reaction overwrites the user's previous one.
        activities().collection("reactions").document(uid).set(hashMapOf("reaction" to reaction))
            .addOnSuccessListener(AddReactionSuccessCallback)
        loadReactions()
    }

    private fun loadReactions() {
        // A fresh map on each call, so counts from earlier loads never add up.
        activities().collection("reactions").get().addOnSuccessListener(ReactionPercentageHandler(mutableMapOf(), this))
    }
}
