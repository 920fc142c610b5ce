/*
 * Binds a list of ClipList items into a RecyclerView that mixes video clips and native ads,
 * choosing the holder from each item's viewType. For a clip, ClipViewHolder.bind builds a fresh
 * ExoPlayer and applies the shared mute flag read through isMuted(). It starts playback only at
 * adapter position 0, then hands the player and its position to the OnVideoPreparedListener. The
 * same bind fetches title, year, genres and poster over HTTP on a background thread and posts the
 * view updates to the main looper. It also wires the add button to toggle a Firestore watchlist
 * document, while ad holders request a native ad on each bind and reveal the template once it
 * arrives.
 */
package com.pelvevex.watchify.WatchifyClips.Adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.isMuted
import com.pelvevex.watchify.TMDB.data.api.setMuted
import com.pelvevex.watchify.WatchifyClips.ClipList
import com.pelvevex.watchify.WatchifyClips.Utils.ExoPlayerItem
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import com.bumptech.glide.Glide

import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Feeds a vertical list of clips and native ads. Each clip holder has its own ExoPlayer; the
 * adapter's field holds the one built by the latest bind.
 */
class ClipAdapter(
    var context: Context,
    private val items: List<ClipList>,
    var videoPreparedListener: OnVideoPreparedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var capturedBitmap: Bitmap? = null

    private var player: ExoPlayer? = null

    /**
     * These two values are compared with ClipList.viewType, so they must match what the items
     * report.
     */
    private val VIEW_TYPE_CLIP = 1

    private val VIEW_TYPE_AD = 4

    private var currentPlayingPosition = -1

    /**
     * Called once per clip bind, after prepare(), with the new player and the holder's absolute
     * adapter position, so the receiver gets each player together with the slot it belongs to.
     */
    interface OnVideoPreparedListener {
        fun onVideoPrepared(exoPlayerItem: ExoPlayerItem)
    }

    /**
     * addToList sends failed Firestore reads, deletes and writes here; it only logs under the
     * FirestoreError tag and shows nothing to the user.
     */
    fun handleError(errorMessage: String) {
        Log.e("FirestoreError", errorMessage)
    }

    /**
     * Inner so that bind can assign the adapter's player field and call the adapter's private
     * addToList and loadDetails; the context and listener passed in are the adapter's own, handed
     * over in onCreateViewHolder.
     */
    inner class ClipViewHolder(
        itemView: View,
        var context: Context,
        var videoPreparedListener: OnVideoPreparedListener
    ) :
        RecyclerView.ViewHolder(itemView) {

        val playerView: PlayerView

        private val addBtn: MaterialButton

        val soundButton: MaterialButton


        /**
         * Views are looked up once per inflated layout, so every later rebind of this holder
         * reuses the same three views.
         */
        init {
            playerView = itemView.findViewById(R.id.playerView)
            addBtn = itemView.findViewById(R.id.addBtn)
            soundButton = itemView.findViewById(R.id.soundButton)
        }

        /**
         * Ordering matters: the player this holder showed before is released before a new one is
         * created, so clips bound in other holders keep theirs.
         */
        @OptIn(UnstableApi::class)
        fun bind(data: ClipList) {

            if (playerView.player != null) {
                playerView.player!!.release()
            }

            // The listener is replaced on each bind so a recycled holder opens the screen for its
            // current item; contentType "tv" goes to TvShowDetailActivity and every other value,
            // including null, goes to DetailActivity. contentId is a Number, so toInt() truncates,
            // e.g. 550.0 becomes 550.
            itemView.findViewById<ImageView>(R.id.poster).setOnClickListener(View.OnClickListener {
                if (data.contentType == "tv") {
                    val intent =
                        Intent(itemView.context, TvShowDetailActivity::class.java)
                    intent.putExtra("id", data.contentId.toInt())
                    itemView.context.startActivity(intent)
                } else {
                    val intent =
                        Intent(itemView.context, DetailActivity::class.java)
                    intent.putExtra("id", data.contentId.toInt())
                    itemView.context.startActivity(intent)
                }
            })

            // Starts an asynchronous fetch; until its response is posted back, the title, year,
            // overview, genre and poster views keep whatever they showed before this bind.
            loadDetails(data.contentId, data.contentType, itemView, data)

            // The click handler reads this holder's player when tapped.
            soundButton.setOnClickListener(View.OnClickListener {

                // A tap flips the shared mute flag and changes the volume of this holder's player
                // only; other existing players keep their volume until their holder is bound again
                // and reads the flag.
                if (!isMuted()) {

                    playerView.player!!.volume = 0f
                    setMuted(true)
                    updateButtonUI(soundButton, true)
                } else {

                    playerView.player!!.volume = 1f
                    setMuted(false)
                    updateButtonUI(soundButton, false)
                }

            })


            // A new player per bind; its starting volume follows the shared mute flag, so after a
            // mute tap every later bind starts at volume 0 with the volume-off icon, and after an
            // unmute at volume 1 with the volume-up icon.
            player = ExoPlayer.Builder(context).build()

            if (!isMuted()) {
                player!!.volume = 1f
                updateButtonUI(soundButton, false)
            } else {
                player!!.volume = 0f
                updateButtonUI(soundButton, true)
            }

            // The state and isPlaying callbacks do nothing; only a playback error has a visible
            // effect, a short toast shown with the holder's context.
            player!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {

                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)

                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT)
                        .show()

                }
            })

            // Controls are hidden, so the user cannot pause or seek from the view itself; starting
            // and stopping is left to this code and to whoever receives the player through the
            // listener.
            playerView.player = player
            playerView.useController = false
            // The URL is built from videoUrl's string form; if videoUrl is null, Kotlin's
            // toString() yields the text null.
            val mediaItem = MediaItem.fromUri(data.videoUrl.toString())
            player!!.setMediaItem(mediaItem)
            player!!.prepare()
            playerView.player!!.seekTo(0)
            // REPEAT_MODE_ONE loops the single clip, so the player never reaches the ended state
            // on its own.
            player!!.repeatMode = Player.REPEAT_MODE_ONE
            // Only the holder at position 0 is told to play here; every other clip is prepared and
            // left paused by this method.
            if (absoluteAdapterPosition == 0) {
                // The first clip starts playing right away
                player!!.playWhenReady = true
                player!!.play()
            }
            // Reported after prepare, seek, repeat mode and the optional play, so the receiver
            // always gets a player that already holds its media item.
            videoPreparedListener.onVideoPrepared(ExoPlayerItem(player!!, absoluteAdapterPosition))
            // The lambda captures this bind's data, so a recycled holder's add button acts on the
            // item it currently shows.
            addBtn.setOnClickListener(View.OnClickListener {
                addToList(data, itemView, addBtn)
            })
        }


        /**
         * Only the icon changes, volume-off when muted and volume-up otherwise; nothing else about
         * the button is touched.
         */
        private fun updateButtonUI(button: MaterialButton, isMuted: Boolean) {
            button.setIconResource(if (isMuted) R.drawable.baseline_volume_off_24 else R.drawable.baseline_volume_up_24)
        }

    }

    /**
     * Toggles the item in the signed-in user's watchlist: one read decides whether to delete an
     * existing document or create it. A signed-in user is required, since currentUser is asserted
     * non-null. The path is userData/{uid}/userContent/userList, then watchlistMovie when
     * contentType is exactly "movie" and watchlistTv for anything else, with the content id as
     * document id, e.g. movie id 550 gives .../watchlistMovie/550.
     */
    private fun addToList(data: ClipList, itemView: View, addBtn: MaterialButton) {
        val currentUser = FirebaseAuth.getInstance().currentUser!!
        val uid = currentUser.uid
        val db = FirebaseFirestore.getInstance();

        val watchlistRef: DocumentReference = if (data.contentType == "movie") {
            db.collection("userData")
                .document(uid).collection("userContent").document("userList").collection("watchlistMovie")
                .document(data.contentId.toString());
        } else {
            db.collection("userData")
                .document(uid).collection("userContent").document("userList").collection("watchlistTv")
                .document(data.contentId.toString());
        }

        // serverTimestamp() is resolved by Firestore when the write lands, so createdAt holds
        // server time rather than device time.
        val watchlistData = hashMapOf(
            "createdAt" to FieldValue.serverTimestamp(),
            "media_type" to data.contentType.toString()
        );

        // Whether the document exists on the server at tap time picks the action, so the same
        // button both adds and removes; the button's icon is not changed by either outcome.
        watchlistRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val document = task.result;

                if (document != null && document.exists()) {
                    // A tap on an item already in the list removes it; a successful removal shows
                    // a toast, while a failure only reaches handleError.
                    watchlistRef.delete().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Document successfully deleted
                            Toast.makeText(
                                itemView.context,
                                "removed from watchlist",
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        } else {
                            // Handle deletion error
                            val exception = task.exception
                            if (exception != null) {
                                handleError("Error removing like: $exception")
                            }
                        }
                    }
                } else {
                    // A tap on an item not yet in the list writes createdAt and media_type;
                    // success shows a toast and a failure only reaches handleError.
                    watchlistRef.set(watchlistData).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Document successfully added
                            Toast.makeText(
                                itemView.context,
                                "Added to watchlist",
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        } else {
                            // Handle addition error
                            val exception = task.exception
                            if (exception != null) {
                                handleError("Error adding like: $exception")
                            }
                        }
                    }
                }
            } else {
                // Handle error while getting document
                val exception = task.exception
                if (exception != null) {
                    handleError("Error getting document: $exception");
                }
            }
        };


    }

    /**
     * Fetches details for one item and fills the title, year, overview, genre text and poster of
     * itemView. The request runs on OkHttp's background threads via enqueue; a network failure or
     * non-2xx response only prints and leaves the views unchanged. contentType goes into the path
     * as is, so "movie" and "tv" select the two endpoints, e.g. type tv with id 1399 requests
     * BASE_URL/tv/1399 with the key and the en-US language parameter.
     */
    private fun loadDetails(
        contentId: Number,
        contentType: String?,
        itemView: View,
        data: ClipList
    ) {
        val poster = itemView.findViewById<ImageView>(R.id.poster)
        val title = itemView.findViewById<TextView>(R.id.title)
        val year = itemView.findViewById<TextView>(R.id.yearTxt)
        val genre = itemView.findViewById<TextView>(R.id.genreTxt)
        val overview = itemView.findViewById<TextView>(R.id.overview)

        val client = OkHttpClient()
        val apiURL =
            "$BASE_URL/${contentType}/$contentId?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val request = Request.Builder().url(apiURL).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    // The body is read and parsed on the callback thread; only the view updates
                    // below are posted to the main thread.
                    val jsonObject = JSONObject(responseBody)

                    // Run on UI thread to update UI with the content details
                    val handler = Handler(Looper.getMainLooper())
                    // Views may only be touched on the main thread, so every view update runs
                    // inside this posted block.
                    handler.post {

                        // TV responses carry name and first_air_date while movie responses carry
                        // title and release_date; contentType picks the key, and getString throws
                        // a JSONException if the chosen key is absent.
                        title?.text = if (contentType == "tv") jsonObject.getString("name")
                            else jsonObject.getString("title")

                        year?.text =
                            if (contentType == "tv") jsonObject.getString("first_air_date")
                                else jsonObject.getString("release_date")
                        overview?.text = jsonObject.getString("overview")

                        // poster_path is appended directly to the w500 image base, so a path such
                        // as /abc.jpg becomes the full image address; Glide loads it
                        // asynchronously into the poster view.
                        val imageBaseUrl = "https://image.tmdb.org/t/p/w500"
                        val posterPath = jsonObject.getString("poster_path");
                        Glide.with(itemView.context).load(imageBaseUrl + posterPath)
                            .into(poster)

                        val genresArray: JSONArray = jsonObject.getJSONArray("genres")

                        val genreList = ArrayList<String>()

                        // Collects each genre's name in response order; e.g. genres [{name:
                        // Drama}, {name: Crime}] give "Drama, Crime", and an empty array gives an
                        // empty string.
                        for (i in 0 until genresArray.length()) {
                            val genreObject = genresArray.getJSONObject(i)
                            val genreName = genreObject.getString("name")
                            genreList.add(genreName)
                        }

// Join the names into a comma-separated string
                        val forGenreTxt = genreList.joinToString(", ")

                        genre.text = forGenreTxt

                    }
                } else {
                    // Handle API error
                    println("API Error: ${response.code}")
                }
            }
        })
    }//this will call api for getting the details

    /**
     * Any viewType other than 1 or 4 throws, so every item must report one of the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CLIP -> {
                // Create ClipViewHolder
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.watchify_clip, parent, false)
                ClipViewHolder(view, context, videoPreparedListener)
            }

            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ad_viewpager, parent, false)
                AdViewHolder(view)

            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own type picks the branch; it equals getItemViewType for this position, so
        // the cast matches the holder created for it.
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_CLIP) {
            // Cast holder to ClipViewHolder and bind data
            (holder as ClipViewHolder).bind(items[position])
        } else if (viewType == VIEW_TYPE_AD) {
            // Cast holder to AdViewHolder and bind data

            (holder as AdViewHolder).bind(items[position])
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is asserted non-null, so an item without one throws here while the list is laid
     * out.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType!!
    }


    /**
     * One holder per ad slot; each bind builds a new AdLoader and requests a fresh ad, even when
     * the holder is rebound at the same position.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var adLoader: AdLoader
        private val myNativeAdContainer =
            itemView.findViewById<FrameLayout>(R.id.my_native_ad_container)

        /**
         * Runs once per created ad holder; the empty callback ignores the initialization status,
         * and bind requests ads without waiting for it.
         */
        init {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(itemView.context) { initializationStatus -> }
        }

        @OptIn(UnstableApi::class)
        fun bind(data: ClipList) {
            val inflater = LayoutInflater.from(itemView.context)
            val background = ContextCompat.getColor(itemView.context, R.color.cardBackgroundSecondary)
            val colorDrawable = ColorDrawable(background)

            // The unit id passed to the builder selects which native ad inventory the request
            // draws from.
            adLoader = AdLoader.Builder(itemView.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                // Specify the NativeAd unit ID you got from the AdMob console.

                .forNativeAd { ad: NativeAd ->
                    // Show the ad.
                    val styles =
                        NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build()
                    // The ad is drawn through the TemplateView, styled with the secondary card
                    // background taken from resources in bind.
                    val template: TemplateView =
                        itemView.findViewById<TemplateView>(R.id.adview)

                    template.setStyles(styles)
                    template.setNativeAd(ad)

                }
                .withAdListener(object : AdListener() {
                    // Swaps the progress indicator for the template; INVISIBLE keeps the
                    // indicator's space in the layout, so the template does not shift when it
                    // appears.
                    override fun onAdLoaded() {
                        val template: TemplateView =
                            itemView.findViewById<TemplateView>(R.id.adview)
                        val progressCircular =
                            itemView.findViewById<CircularProgressIndicator>(R.id.progress_circular)
                        template.visibility=View.VISIBLE
                        progressCircular.visibility=View.INVISIBLE
                        super.onAdLoaded()
                    }
                })

                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }


        /**
         * Maps each asset of nativeAd onto its view inside adView, registers those views with
         * adView, and then hands the ad over. Each optional asset that is null hides its view with
         * INVISIBLE, which keeps the layout's spacing; otherwise the value is set and the view is
         * shown.
         */
        private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            val headlineView: TextView = adView.findViewById(R.id.ad_headline)
            val bodyView: TextView = adView.findViewById(R.id.ad_body)
            val callToActionButton: Button = adView.findViewById(R.id.ad_call_to_action)
            val iconView: ImageView = adView.findViewById(R.id.ad_app_icon)
            val priceView: TextView = adView.findViewById(R.id.ad_price)
            val starsBar: RatingBar = adView.findViewById(R.id.ad_stars)
            val storeView: TextView = adView.findViewById(R.id.ad_store)
            val advertiserView: TextView = adView.findViewById(R.id.ad_advertiser)
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)

            // Set the media view.

            adView.mediaView = mediaView

            // Set other ad assets.
            adView.headlineView = headlineView
            adView.bodyView = bodyView
            adView.callToActionView = callToActionButton
            adView.iconView = iconView
            adView.priceView = priceView
            adView.starRatingView = starsBar
            adView.storeView = storeView
            adView.advertiserView = advertiserView


            // Media content is assigned without a null check, unlike the text and image assets
            // that follow.
            mediaView.setMediaContent(nativeAd.mediaContent)


            if (nativeAd.body == null) {
                bodyView.visibility = View.INVISIBLE
            } else {
                bodyView.text = nativeAd.body
                bodyView.visibility = View.VISIBLE
            }

            if (nativeAd.headline == null) {
                headlineView.visibility = View.INVISIBLE
            } else {
                headlineView.text = nativeAd.headline
                headlineView.visibility = View.VISIBLE
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.callToAction == null) {
                callToActionButton.visibility = View.INVISIBLE
            } else {
                callToActionButton.text = nativeAd.callToAction
                callToActionButton.visibility = View.VISIBLE
            }

            if (nativeAd.icon == null) {
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.setImageDrawable(nativeAd.icon?.drawable)
                iconView.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                priceView.visibility = View.INVISIBLE
            } else {
                priceView.text = nativeAd.price
                priceView.visibility = View.VISIBLE
            }

            if (nativeAd.starRating == null) {
                starsBar.visibility = View.INVISIBLE
            } else {
                // starRating is a Double; toFloat() narrows it for the RatingBar, e.g. 4.5 stays
                // 4.5.
                starsBar.rating = nativeAd.starRating!!.toFloat()
                starsBar.visibility = View.VISIBLE
            }

            if (nativeAd.store == null) {
                storeView.visibility = View.INVISIBLE
            } else {
                storeView.text = nativeAd.store
                storeView.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                advertiserView.visibility = View.INVISIBLE
            } else {
                advertiserView.text = nativeAd.advertiser
                advertiserView.visibility = View.VISIBLE
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd)
        }
    }
}
