/*
 * Shows a profile screen for the user whose id arrives in the "user_id" intent extra, letting the
 * signed-in viewer follow or unfollow that user. onCreate reads the profile document from
 * Firestore, then shows follower and following counts and whether the viewer already follows. A
 * follow writes two mirrored documents, one in the viewer's following subcollection and one in the
 * target's follower subcollection, then refreshes the counts and adds or removes a follow message
 * in the target's messages subcollection. The watchlist, favourite, seen and collection rows are
 * fed by snapshot listeners started at the end of onCreate and removed in onDestroy. Once the
 * profile document is found, a random trending movie backdrop is fetched over HTTP and drawn as
 * the header background.
 */
package com.pelvevex.watchify.UserDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pelvevex.watchify.Activities.UserDetails.FavouriteGenre
import com.pelvevex.watchify.DashboardActivity.Adapter.CollectionAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.ItemClickListener
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.DashboardActivity.ViewAll.CollectionActivity
import com.pelvevex.watchify.DashboardActivity.ViewAll.ViewAllActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserDetails.Friends.FriendsActivity
import com.pelvevex.watchify.databinding.ActivityUserBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Also serves as the ItemClickListener for all three WatchlistAdapter rows, so item clicks from
 * the watchlist, favourite and seen lists all arrive in onItemClick.
 */
class UserActivity : AppCompatActivity(), ItemClickListener {
    private lateinit var binding: ActivityUserBinding
    private lateinit var mAuth: FirebaseAuth
    /**
     * These views are nullable but are assigned in onCreate before any load method attaches a
     * listener, and the listener bodies dereference them with !! on that basis.
     */
    private var recyclerView: RecyclerView? = null
    private var favouriteView: RecyclerView? = null
    private var seenView: RecyclerView? = null
    private var collectionView: ViewPager2? = null
    /**
     * Each adapter starts with an empty list and is replaced by a new instance on every snapshot
     * rather than updated in place.
     */
    private var adapter: WatchlistAdapter? = null
    private var adapterFav: WatchlistAdapter? = null
    private var adapterSeen: WatchlistAdapter? = null
    private var adapterCollection: CollectionAdapter? = null
    /**
     * Set by the initial lookup of the viewer's following document and flipped by the follow
     * button callbacks; it stays false until that lookup returns, so a tap before then takes the
     * follow path.
     */
    private var isFollowing:Boolean=false
    // The list and collection listeners, removed when the screen is destroyed.
    private val listeners = ArrayList<ListenerRegistration>()

    /**
     * Holds the profileUrl of the last profile document read, used as the Glide source for the
     * avatar.
     */
    private var imageUrl: String = ""
    /**
     * Both values are combined into the trending request URL in fetchTrendingMovies.
     */
    private val apiKey = "YOUR_TMDB_API_KEY"
    private val tmdbBaseUrl = BASE_URL

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content is laid out behind the system bars, whose
        // backgrounds are set to black further down.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        mAuth = FirebaseAuth.getInstance()
        val currentUser = mAuth.currentUser
        val uid = currentUser?.uid
        // When the extra is missing, user is null and every "${user}" template below renders the
        // text null, so that becomes the document id used in each path.
        var user:String?=intent.getStringExtra("user_id")
        // The Follow button is hidden when the shown profile matches USER_ID, so a viewer cannot
        // follow themselves from this screen.
        if(user==USER_ID) binding.followBtn.visibility=View.GONE

        binding.backBtn.setOnClickListener {
            finish()
        }

        // Each row is a horizontal list that starts empty and is filled later by the snapshot
        // listeners.
        recyclerView = binding.watchlistView
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = WatchlistAdapter(emptyList(), this)
        recyclerView?.adapter = adapter

        favouriteView = binding.favouriteView
        favouriteView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapterFav = WatchlistAdapter(emptyList(), this)
        favouriteView?.adapter = adapterFav

        seenView = binding.seenView
        seenView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapterSeen = WatchlistAdapter(emptyList(), this)
        seenView?.adapter = adapterSeen

        // The collections row is a ViewPager2, which needs no layout manager, so only the adapter
        // is set.
        collectionView = binding.collectionView
        adapterCollection = CollectionAdapter(emptyList())
        collectionView?.adapter = adapterCollection

        // FriendsActivity is opened with viewType 1 from the following count and 2 from the
        // follower count, plus the profile id so it lists that user's friends.
        binding.followingTxt.setOnClickListener {
            val intent = Intent(this, FriendsActivity::class.java)
            intent.putExtra("viewType", 1)
            intent.putExtra("user_id", user)
            startActivity(intent)
        }

        binding.followerTxt.setOnClickListener {
            val intent = Intent(this, FriendsActivity::class.java)
            intent.putExtra("viewType", 2)
            intent.putExtra("user_id", user)
            startActivity(intent)
        }

        binding.collectionViewAll.setOnClickListener {
            val intent = Intent(this, CollectionActivity::class.java)
            intent.putExtra("user_id", user)
            startActivity(intent)
        }

        // ViewAllActivity is opened with viewType 0 for the watchlist, 1 for favourites and 2 for
        // the seen list, each for the shown profile.
        binding.trnViewAll.setOnClickListener {
            val intent= Intent(this, ViewAllActivity::class.java)
            intent.putExtra("viewType",0)
            intent.putExtra("user_id",user)
            startActivity(intent)
        }
        binding.favViewAll.setOnClickListener {
            val intent= Intent(this, ViewAllActivity::class.java)
            intent.putExtra("viewType",1)
            intent.putExtra("user_id",user)
            startActivity(intent)
        }
        binding.recentlyViewAll.setOnClickListener {
            val intent= Intent(this, ViewAllActivity::class.java)
            intent.putExtra("viewType",2)
            intent.putExtra("user_id",user)
            startActivity(intent)
        }

//        get details
        val db=FirebaseFirestore.getInstance()
        // One-shot read of the profile document; get(...).toString() turns a missing field into
        // the text null on screen rather than failing.
        db.collection("userData").document("${user}")
            .get()
            .addOnCompleteListener { task ->
                // Glide refuses a load for a destroyed activity, so a reply after leaving is dropped.
                if (task.isSuccessful && !isDestroyed) {
                    val document = task.result
                    if (document.exists()) {
                        binding.username.text = document.get("username").toString()
                        binding.userName.text = document.get("displayName").toString()
                        binding.userBio.text = document.get("bio").toString()
                        val url = document.get("profileUrl").toString()

                        imageUrl = url
                        Glide.with(this)
                            .load(imageUrl)
                            .into(binding.userPicture)
                        // The header background is fetched only when the profile document exists.
                        fetchTrendingMovies()

                    } else {
                        // Without a profile document, the name and picture come from the signed-in
                        // Firebase user, not from the profile being viewed.
                        binding.userName.text = currentUser!!.displayName
                        Glide.with(this)
                            .load(currentUser.photoUrl)
                            .into(binding.userPicture)
                    }
                }
            }


//        follow/following/follower
        val followingRef=db.collection("userData").document("${uid}")
            .collection("following")
        val loginFollowingRef=db.collection("userData").document("${user}")
            .collection("follower")
        // Counts are read for the viewed user; the uid argument is passed along but loadCount
        // builds its paths from user only.
        loadCount(uid, user)
        // Existence of a document named after the viewed user in the viewer's following
        // subcollection decides the initial button text and flag.
        followingRef.document("${user}")
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    binding.followBtn.text = "Unfollow"
                    isFollowing=true
                }else{
                    binding.followBtn.text = "Follow"
                    isFollowing=false
                }
            }
            .addOnFailureListener { exception -> }

        // The action is chosen from the isFollowing flag, which only changes after the write to the
        // viewer's own following document succeeds.
        binding.followBtn.setOnClickListener {
            if(isFollowing){
//                unfollow
                followingRef.document("${user}")
                    .delete()
                    .addOnSuccessListener {
                        isFollowing=false
                        binding.followBtn.text="Follow"
                        // The counts reflect the viewed user, so they change only once the
                        // mirrored follower document write also lands, which is why both callbacks
                        // reload them.
                        loadCount(uid,user)
                        deleteNotification(uid,user)
                    }
                    .addOnFailureListener { exception -> }

                loginFollowingRef.document("${uid}")
                    .delete()
                    .addOnSuccessListener {
                        loadCount(uid,user)
                    }
                    .addOnFailureListener { exception -> }

            }else{
//                follow
                val followMapping= hashMapOf(
                    "userId" to "${user}",
                    "following_from" to FieldValue.serverTimestamp()
                )
                // Each side holds a server timestamp and, under userId, the id of the other side.
                followingRef.document("${user}")
                    .set(followMapping)
                    .addOnSuccessListener {
                        isFollowing=true
                        binding.followBtn.text="Unfollow"
                        loadCount(uid,user)
                        addNotification(uid,user)
                    }
                    .addOnFailureListener { exception ->  }

                loginFollowingRef.document("${uid}")
                    .set(followMapping + ("userId" to "${uid}"))
                    .addOnSuccessListener {
                        loadCount(uid,user)
                    }
                    .addOnFailureListener { exception -> }
            }

        }

        binding.editPrefBtn.setOnClickListener{
            startActivity(Intent(this, FavouriteGenre::class.java))
        }

        loadWatchlist(user)
        loadCollection(user)
        loadFav(user);
        loadSeen(user)

    }
    /**
     * Looks for an existing follow message from uid in the viewed user's messages and adds one
     * only when none is found, so a repeated follow does not stack messages; the written userId
     * comes from USER_ID and the message starts unseen.
     */
    fun addNotification(uid: String?,user: String?) {
        val db=FirebaseFirestore.getInstance()
        val messageRef = db.collection("userData").document("${user}")
            .collection("messages")
        messageRef
            .whereEqualTo("userId",uid)
            .whereEqualTo("notificationType","followingNotification")
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (querySnapshot.isEmpty) {
                    val newMessage = hashMapOf(
                        "userId" to USER_ID,
                        "notificationType" to "followingNotification",
                        "isSeen" to false,
                        "createdAt" to FieldValue.serverTimestamp()
                    )

                    messageRef.add(newMessage)
                        .addOnSuccessListener { documentReference -> }
                        .addOnFailureListener { e -> }
                }
            }
            .addOnFailureListener { e -> }
    }
    /**
     * Deletes every message in the viewed user's messages that matches uid and the follow type, so
     * duplicates, if any, are cleared together; each delete runs on its own and failures are
     * ignored.
     */
    fun deleteNotification(uid: String?,user: String?) {
        val db=FirebaseFirestore.getInstance()
        val messageRef = db.collection("userData").document("${user}")
            .collection("messages")
        messageRef
            .whereEqualTo("userId",uid)
            .whereEqualTo("notificationType","followingNotification")
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (!querySnapshot.isEmpty) {
                    for (document in querySnapshot.documents) {
                        messageRef.document(document.id).delete()
                            .addOnSuccessListener {  }
                            .addOnFailureListener { e -> }
                    }
                }
            }
            .addOnFailureListener { e -> }
    }
    /**
     * Reads both subcollections of the viewed user in full and shows their document counts; for
     * example, three follower documents set followerTxt to 3. Failures leave the previous text in
     * place.
     */
    fun loadCount(uid:String?,user: String?){
        val db=FirebaseFirestore.getInstance()
        val followingRef=db.collection("userData").document("${user}")
            .collection("following")
        val followerRef=db.collection("userData").document("${user}")
            .collection("follower")

        followingRef.get()
            .addOnSuccessListener{ query ->
                val count=query.size();
                binding.followingTxt.text="${count}"
            }
            .addOnFailureListener { e->
            }
        followerRef.get()
            .addOnSuccessListener{ query ->
                val count=query.size();
                binding.followerTxt.text="${count}"
            }
            .addOnFailureListener { e->
            }
    }

        /**
         * Attaches live listeners to the watchlist movie and TV subcollections, each ordered by
         * createdAt ascending. With two movies and one show the adapter receives [movie1, movie2,
         * show1], the order holding whichever listener fires first.
         */
        private fun loadWatchlist(user:String?) {
            val db = FirebaseFirestore.getInstance()
            val docRefWatchlistMovie = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("watchlistMovie")
            val docRefWatchlistTv = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("watchlistTv")

            // The movie and TV listeners each refill their own list on every snapshot, and the
            // adapter shows the movies, then the TV shows.
            val watchList = arrayListOf<WatchlistItem>()
            val watchListTv = arrayListOf<WatchlistItem>()

            // listeners is a val list, so += appends the registration through plusAssign;
            // onDestroy later removes it.
            listeners += docRefWatchlistMovie.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    watchList.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        // Documents without a media_type are skipped; the tab is made visible once
                        // any item qualifies and nothing here hides it again, even if the list
                        // later empties.
                        if (mediaType != null) {
                            binding.watchlistTab.visibility=View.VISIBLE
                            watchList.add(WatchlistItem(id, mediaType))
                        }
                    }
                    // The + builds a fresh list, so later clear() calls on watchList or
                    // watchListTv do not change what this adapter holds.
                    adapter = WatchlistAdapter(watchList + watchListTv, this)
                    recyclerView!!.adapter = adapter
                }
            }

            listeners += docRefWatchlistTv.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    watchListTv.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        if (mediaType != null) {
                            binding.watchlistTab.visibility=View.VISIBLE
                            watchListTv.add(WatchlistItem(id, mediaType))
                        }
                    }
                    adapter = WatchlistAdapter(watchList + watchListTv, this)
                    recyclerView!!.adapter = adapter
                }
            }
        }

        /**
         * Same two-listener pattern as loadWatchlist, reading the watched movie and TV
         * subcollections into the seen row and revealing recentTab.
         */
        private fun loadSeen(user:String?) {
            val db = FirebaseFirestore.getInstance()
            val docRefSeenMovie = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("watchedMovie")
            val docRefSeenTv = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("watchedTv")

            val seenList = arrayListOf<WatchlistItem>()
            val seenListTv = arrayListOf<WatchlistItem>()

            listeners += docRefSeenMovie.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    seenList.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        if (mediaType != null) {
                            binding.recentTab.visibility=View.VISIBLE
                            seenList.add(WatchlistItem(id, mediaType))
                        }
                    }
                    // Movies come first, then TV shows, with each half ordered by createdAt.
                    adapterSeen = WatchlistAdapter(seenList + seenListTv, this)
                    seenView!!.adapter = adapterSeen
                }
            }

            listeners += docRefSeenTv.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    seenListTv.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        if (mediaType != null) {
                            binding.recentTab.visibility=View.VISIBLE
                            seenListTv.add(WatchlistItem(id, mediaType))
                        }
                    }
                    adapterSeen = WatchlistAdapter(seenList + seenListTv, this)
                    seenView!!.adapter = adapterSeen
                }
            }
        }

        /**
         * Same two-listener pattern as loadWatchlist, reading the favourite movie and TV
         * subcollections into the favourite row and revealing favTab.
         */
        private fun loadFav(user:String?) {
            val db = FirebaseFirestore.getInstance()
            val docRefFavMovie = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("favListMovie")
            val docRefFavTv = db.collection("userData").document("${user}").collection("userContent")
                .document("userList")
                .collection("favListTv")

            val favList = arrayListOf<WatchlistItem>()
            val favListTv = arrayListOf<WatchlistItem>()

            listeners += docRefFavMovie.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    favList.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        if (mediaType != null) {
                            binding.favTab.visibility=View.VISIBLE
                            favList.add(WatchlistItem(id, mediaType))
                        }
                    }
                    // Each snapshot replaces the favourite adapter with the current movie list
                    // followed by the TV list.
                    adapterFav= WatchlistAdapter(favList + favListTv, this)
                    favouriteView!!.adapter = adapterFav
                }
            }

            listeners += docRefFavTv.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    favListTv.clear()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val mediaType = documentSnapshot.getString("media_type")
                        if (mediaType != null) {
                            binding.favTab.visibility=View.VISIBLE
                            favListTv.add(WatchlistItem(id, mediaType))
                        }
                    }
                    adapterFav= WatchlistAdapter(favList + favListTv, this)
                    favouriteView!!.adapter = adapterFav
                }
            }
        }

        /**
         * Listens to the viewed user's collections, ordered by createdAt, and rebuilds the whole
         * list on every snapshot. Unlike the other rows there is no media_type filter, so any
         * document shows the tab, a missing title is passed through as null, and each item carries
         * the owner's id.
         */
        private fun loadCollection(user:String?) {
            val db = FirebaseFirestore.getInstance()
            val docCollection = db.collection("userData").document("${user}").collection("userContent")
                .document("customLists")
                .collection("collections")

            listeners += docCollection.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                if (snapshots != null) {
                    val collectionList = mutableListOf<CollectionItem>()
                    for (documentSnapshot in snapshots.documents) {
                        val id = documentSnapshot.id
                        val title = documentSnapshot.getString("title")
                        binding.collectionTab.visibility=View.VISIBLE
                        collectionList.add(CollectionItem(id, title,user))
                    }
                    adapterCollection = CollectionAdapter(collectionList)
                    collectionView!!.adapter = adapterCollection
                }
            }
        }

        /**
         * Receives clicks from all three WatchlistAdapter rows; the item and position are not
         * used.
         */
        override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
            Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT).show()
        }

    /**
     * Removes every snapshot listener so none of them writes to the views after the screen is
     * gone; the one-shot get() callbacks are not in this list and can still fire.
     */
    override fun onDestroy() {
        listeners.forEach { it.remove() }
        super.onDestroy()
    }


    /**
     * Builds a new OkHttpClient per call and enqueues the trending request; enqueue runs the
     * callbacks on a background thread, so the image load is posted to the UI thread. A failed
     * request is ignored and the header keeps its current image.
     */
    private fun fetchTrendingMovies() {
        val client = OkHttpClient()

        val url = "$tmdbBaseUrl/trending/movie/week?api_key=$apiKey"
        val request = Request.Builder().url(url).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.body?.let { responseBody ->
                    val json = JSONObject(responseBody.string())
                    // A reply without a results array ends the callback with no change to the
                    // header.
                    val results = json.optJSONArray("results") ?: return

                    if (results.length() > 0) {
                        // Picks one result at random; with 20 results the range is 0 until 20,
                        // giving an index from 0 to 19.
                        var randomIndex = (0 until results.length()).random()
                        val item = results.getJSONObject(randomIndex)
                        var trendingImagePath = item.optString("backdrop_path")

                        runOnUiThread {
                            // The response can arrive after the screen is closed, and Glide
                            // rejects a load for a destroyed activity, so the load is skipped
                            // then.
                            if (isDestroyed) return@runOnUiThread
                            // Load the image URL into the ImageView
                            var trendingImagePathTMDB = "https://image.tmdb.org/t/p/w1280$trendingImagePath"
                            Glide.with(this@UserActivity)
                                .load(trendingImagePathTMDB)
                                .into(binding.userBackground)
                        }
                    }
                }
            }
        })
    }
}
