/*
 * Feeds a RecyclerView from a fixed list of CineList items and picks one of four row layouts from
 * each item's viewType: article rows, movie or show rows, upcoming-release rows and native ad
 * rows. Content rows toggle per-user documents in Firestore for likes and, on movie rows, a
 * watchlist; they read the current like state when bound, and open a detail screen or a web view
 * on tap. Movie and upcoming rows also fetch details over HTTP on a background thread and post the
 * results to the main thread, where a tag check drops replies for a row that has since been
 * rebound. Sharing either sends a link as text, or first captures the row into a bitmap held in a
 * field shared by all rows, writes it to a cache file and shares it through a FileProvider URI.
 */
package com.pelvevex.watchify.CineReelActivity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * The adapter only reads the list it is given; RecyclerView positions index straight into it, both
 * for the row type and for the item handed to each bind.
 */
class Adapter(private val items: List<CineList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes must match CineList.viewType.
     */
    private val VIEW_TYPE_TEXT = 1
    private val VIEW_TYPE_IMAGE = 2
    private val VIEW_TYPE_UPCOMING = 3
    /**
     * Ad rows still take a CineList from the list, so ad slots are ordinary items whose viewType
     * is 4, and they count toward positions like any content row.
     */
    private val VIEW_TYPE_AD = 4



    private var currentPlayingPosition: Int = -1
    /**
     * Shared by every row rather than kept per holder: each image or upcoming share tap overwrites
     * it with a fresh capture just before share reads it, so share sends whichever row was
     * captured last.
     */
    private var capturedBitmap: Bitmap? = null

    /**
     * Inflates the layout for the code that getItemViewType returned; any code other than 1 to 4
     * throws here, before a bind can be attempted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cine_item_article, parent, false)
                TextViewHolder(view)
            }
            VIEW_TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cine_item_movies, parent, false)
                ImageViewHolder(view)
            }
            VIEW_TYPE_UPCOMING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cine_item_upcoming, parent, false)
                UpcomingViewHolder(view)
            }
            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ad, parent, false)
                AdViewHolder(view)
            }



            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder's own itemViewType rather than on the item again, so each cast
     * matches the holder class that onCreateViewHolder built for that code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_TEXT -> (holder as TextViewHolder).bind(items[position])
            VIEW_TYPE_IMAGE -> (holder as ImageViewHolder).bind(items[position])
            VIEW_TYPE_UPCOMING -> (holder as UpcomingViewHolder).bind(items[position])
            VIEW_TYPE_AD -> (holder as AdViewHolder).bind(items[position])

        }
    }


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Every item must carry a viewType: a null one throws a NullPointerException through !!
        // when RecyclerView asks for the row type.
        return items[position].viewType!!
    }

    /**
     * Shows one native ad per bind inside the item_ad layout, using a TemplateView rather than a
     * hand-filled NativeAdView.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reassigned at the start of every bind before loadAd runs, so it is never read while
         * uninitialized and each bind replaces the previous loader.
         */
        private lateinit var adLoader: AdLoader
        /**
         * Looked up once when the holder is built; the item_ad layout must contain this id,
         * because a null lookup fails when assigned to this non-null property.
         */
        private val myNativeAdContainer: LinearLayout = itemView.findViewById(R.id.my_native_ad_container)

        /**
         * Runs MobileAds.initialize once per created holder, not once per app; the listener
         * ignores the status, and bind does not wait for it before loading.
         */
        init {
            // Initialize Mobile Ads SDK
            MobileAds.initialize(itemView.context) { initializationStatus ->
                // Initialization complete
            }
        }

        /**
         * Ignores data: each call builds a new AdLoader and starts a new request, so a recycled ad
         * row asks for a fresh ad every time it is rebound. When an ad arrives, the callback
         * styles the TemplateView with the secondary card background and hands it the ad.
         */
        fun bind(data: CineList) {
            val inflater = LayoutInflater.from(itemView.context)

            // Resolved once per bind, before the request starts, so the ad callback reuses this
            // same drawable.
            val backgroundColor = ColorDrawable(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.cardBackgroundSecondary
                )
            )

            adLoader = AdLoader.Builder(itemView.context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { nativeAd ->
                    val styles = NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(backgroundColor).build()
                    // The template is looked up on each delivery instead of being kept in a field.
                    val template = itemView.findViewById<TemplateView>(R.id.adview)
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                }
                .build()

            // Make the ad request asynchronously
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Registers each asset view with the NativeAdView and then fills it from the ad. Any asset
         * the ad lacks is set INVISIBLE rather than GONE, so the layout keeps its space and the
         * other views keep their positions.
         */
        private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            val bodyView = adView.findViewById<TextView>(R.id.ad_body)
            val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
            val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
            val priceView = adView.findViewById<TextView>(R.id.ad_price)
            val starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
            val storeView = adView.findViewById<TextView>(R.id.ad_store)
            val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)

            // Set the media view
            adView.mediaView = mediaView

            // Set other ad assets
            adView.headlineView = headlineView
            adView.bodyView = bodyView
            adView.callToActionView = callToActionView
            adView.iconView = iconView
            adView.priceView = priceView
            adView.starRatingView = starRatingView
            adView.storeView = storeView
            adView.advertiserView = advertiserView

            // Populate the media view
            mediaView.mediaContent = nativeAd.mediaContent

            // Set the text view content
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

            if (nativeAd.callToAction == null) {
                callToActionView.visibility = View.INVISIBLE
            } else {
                callToActionView.text = nativeAd.callToAction
                callToActionView.visibility = View.VISIBLE
            }

            if (nativeAd.icon == null) {
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.setImageDrawable(nativeAd.icon?.drawable)
                iconView.visibility = View.VISIBLE
            }

            // Additional assets
            if (nativeAd.price == null) {
                priceView.visibility = View.INVISIBLE
            } else {
                priceView.text = nativeAd.price
                priceView.visibility = View.VISIBLE
            }

            if (nativeAd.starRating == null) {
                starRatingView.visibility = View.INVISIBLE
            } else {
                // starRating is a nullable Double; the null check above is what lets !! hold here,
                // and RatingBar takes a Float.
                starRatingView.rating = nativeAd.starRating!!.toFloat()
                starRatingView.visibility = View.VISIBLE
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

            // Called last, after every asset view is registered and filled, so the ad is attached
            // to a fully populated view.
            adView.setNativeAd(nativeAd)
        }
    }


    /**
     * Toggles the item in the user's watchlist: it reads the document, deletes it if present and
     * creates it otherwise, then reports the outcome by toast. Movies go under watchlistMovie and
     * every other contentType, null included, under watchlistTv, keyed by contentId as text; an
     * Int id 550 gives document 550. Failures are only logged and show no toast.
     */
    private fun addToList(data: CineList, itemView: View, addBtn: MaterialButton) {
        val db = FirebaseFirestore.getInstance()


        var watchlistRef = if (data.contentType == "movie") {
            db.collection("userData").document(USER_ID).collection("userContent").document("userList")
                .collection("watchlistMovie").document(data.contentId.toString())
        } else {
            db.collection("userData").document(USER_ID).collection("userContent").document("userList")
                .collection("watchlistTv").document(data.contentId.toString())
        }

        // Written only on the create path. createdAt is filled in by the server at write time, and
        // a null contentType is stored as the text null because of toString.
        val watchlistData = hashMapOf(
            "createdAt" to FieldValue.serverTimestamp(),
            "media_type" to data.contentType.toString()
        )

        // Delete or set is chosen from a fresh read on every tap, so the button keeps no local
        // state of its own.
        watchlistRef.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document != null && document.exists()) {

                        watchlistRef.delete()
                            .addOnCompleteListener { deleteTask ->
                                if (deleteTask.isSuccessful) {
                                    Toast.makeText(itemView.context, "removed from watchlist", Toast.LENGTH_SHORT).show()

                                } else {
                                    val exception = deleteTask.exception
                                    if (exception != null) {
                                        Log.e("FirestoreError", "Error removing like: $exception")
                                    }
                                }
                            }
                    } else {

                        watchlistRef.set(watchlistData)
                            .addOnCompleteListener { setTask ->
                                if (setTask.isSuccessful) {
                                    Toast.makeText(itemView.context, "Added to watchlist", Toast.LENGTH_SHORT).show()

                                } else {
                                    val exception = setTask.exception
                                    if (exception != null) {
                                        Log.e("FirestoreError", "Error adding like: $exception")
                                    }
                                }
                            }
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        Log.e("FirestoreError", "Error getting document: $exception")
                    }
                }
            }


    }

    /**
     * Common sink for the like-related Firestore failures reported by checkLikeExistence and by
     * the three holders' like buttons; it only logs under the FirestoreError tag.
     */
    fun handleError(errorMessage: String) {
        Log.e("FirestoreError", errorMessage)
    }


    /**
     * Sets the initial like tint when a row is bound: red if cineFeed/docId/likes/USER_ID exists,
     * white if it does not. The item must have a docId, since !! throws otherwise. A failed read
     * only logs and leaves whatever tint the button already had.
     */
    fun checkLikeExistence(data: CineList, itemView: View, likeBtn: MaterialButton) {
        val db = FirebaseFirestore.getInstance()


        var likeRef = db.collection("cineFeed")
            .document(data.docId!!)
            .collection("likes")
            .document(USER_ID)

        likeRef.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document != null && document.exists()) {

                        likeBtn.setIconTintResource(R.color.red)
                    } else {

                        likeBtn.setIconTintResource(R.color.white)
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        handleError("Error checking like existence: $exception")
                    }
                }
            }
    }
    /**
     * Fetches the item's details over HTTP and fills the overview, genres and thumbnail backdrop
     * on the main thread; upcoming items also get their date texts tinted from the backdrop.
     * contentId and contentType build the URL, while data serves as the row's identity for
     * dropping late replies and decides whether the item is an upcoming one.
     */
    private fun loadDetails(contentId: Number?, contentType: String?, itemView: View,data: CineList){
        val imageView = itemView.findViewById<ImageView>(R.id.thumbnail)
        val genre = itemView.findViewById<TextView>(R.id.genreTxt)
        val overview = itemView.findViewById<TextView>(R.id.overviewTxt)
        // The row remembers the item it is bound to, so a reply for an earlier item is dropped.
        itemView.tag = data


        // A new client is built on every call, so separate binds share no connection pool or cache
        // through this adapter.
        val client = OkHttpClient()
        val apiKey = "YOUR_TMDB_API_KEY"
        val language = "en-US"

        // For contentType movie and contentId 550 this yields BASE_URL/movie/550 followed by the
        // key and the en-US language query; a null value is inserted as the text null.
        val url = "$BASE_URL/$contentType/$contentId?api_key=$apiKey&language=$language"

        val request = Request.Builder()
            .url(url)
            .build()

        // enqueue runs the request and both callbacks on an OkHttp background thread, which is why
        // every view update below is posted to the main looper.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure only prints the stack trace; the row keeps whatever overview,
                // genres and image it showed before.
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body must be present, since !! throws on null, and it must parse as a
                    // JSON object. Reading it with string() also closes the response on this path.
                    val responseData = response.body?.string()
                    val jsonObject = JSONObject(responseData!!)
                    val mainHandler = Handler(Looper.getMainLooper())



                    // All view writes happen inside this block, on the main thread, after the
                    // staleness check.
                    mainHandler.post {
                        // The !== test compares identity, so an equal but different CineList
                        // instance still counts as stale. The activity check keeps Glide.with from
                        // being called for a destroyed activity, which Glide rejects by throwing.
                        if (itemView.tag !== data || (itemView.context as? Activity)?.isDestroyed == true) return@post
                        // getString throws JSONException when the key is absent, and that would
                        // surface here on the main thread.
                        overview.text = jsonObject.getString("overview")
                        // The backdrop path from the reply is appended as is to the w500 image
                        // base.
                        Glide.with(itemView.context).load("https://image.tmdb.org/t/p/w500"+jsonObject.getString("backdrop_path")).into(imageView)

                        if(data.viewType == VIEW_TYPE_UPCOMING){

                            // A second Glide load of the same URL, this time as a Bitmap, because
                            // Palette needs the pixels and cannot read them from the ImageView.
                            Glide.with(itemView.context)
                                .asBitmap() // Load original Bitmap
                                .load("https://image.tmdb.org/t/p/w500" + jsonObject.getString("backdrop_path"))
                                .into(object : SimpleTarget<Bitmap>() {
                                    // Palette analyses the bitmap off the main thread and calls
                                    // back on it. The tag is checked again because the row may
                                    // have been rebound during the bitmap load or during the
                                    // analysis.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        // Use Palette to extract colors from resource
                                        Palette.from(resource).generate { palette ->
                                            palette?.takeIf { itemView.tag === data }?.let {
                                                val dominantColor = palette.getDominantColor(Color.WHITE)
                                                val vibrantColor = palette.getVibrantColor(Color.WHITE)
                                                // Only the muted swatch is applied, to both date
                                                // texts; white is the fallback when the backdrop
                                                // yields no muted swatch.
                                                val mutedColor = palette.getMutedColor(Color.WHITE)
                                                val dateTxt = itemView.findViewById<TextView>(R.id.date)
                                                val date2Txt = itemView.findViewById<TextView>(R.id.date2)
                                                dateTxt.setTextColor(mutedColor)
                                                date2Txt.setTextColor(mutedColor)


                                            }
                                        }

                                    }


                                })


                        }


                        // Collects each genre's name in reply order, so genres [{name: Drama},
                        // {name: Crime}] become Drama, Crime; an empty array leaves the text
                        // empty.
                        val genresArray = jsonObject.getJSONArray("genres")
                        val genreNames = mutableListOf<String>()
                        for (i in 0 until genresArray.length()) {
                            val genreObject = genresArray.getJSONObject(i)
                            val genreName = genreObject.getString("name")
                            genreNames.add(genreName)
                        }

                        genre.text = genreNames.joinToString(", ")
                    }
                } else {
                    // A non-success code is only printed, and the response is closed here because
                    // its body is never read on this path.
                    println("API Error: ${response.code}")
                    response.close()
                }
            }
        })
    }

    /**
     * Picks the share form from the item's viewType: image and upcoming rows send the last
     * captured bitmap as a PNG stream, and text rows send a TMDB link. Ad rows and any other type
     * do nothing.
     */
    private fun share(data: CineList, itemView: View) {
        when (data.viewType) {
            VIEW_TYPE_IMAGE, VIEW_TYPE_UPCOMING -> {
                // When no capture exists yet, the elvis branch shows a toast instead of sharing.
                // The image and upcoming share buttons both capture just before calling share, so
                // after their first tap the field is set.
                capturedBitmap?.let { bitmap ->
                    val uri = saveBitmapAndGetUri(bitmap, itemView)
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/*"
                    }
                    itemView.context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
                } ?: Toast.makeText(itemView.context, "Please capture an image first.", Toast.LENGTH_SHORT).show()
            }
            VIEW_TYPE_TEXT -> {
                // Share text content
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // For contentType movie and contentId 550, the link ends in /movie/550.
                    putExtra(Intent.EXTRA_TEXT, "Check out this link: https://www.themoviedb.org/${data.contentType}/${data.contentId}")
                }

                val chooser = Intent.createChooser(shareIntent, "Share via")
                // The chooser starts only when some activity handles the plain-text send intent;
                // otherwise a toast explains why nothing opened.
                if (shareIntent.resolveActivity(itemView.context.packageManager) != null) {
                    itemView.context.startActivity(chooser)
                } else {
                    Toast.makeText(itemView.context, "No apps found to share content.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Forces a measure and layout at the view's current width and height, then draws it into a new
     * ARGB_8888 bitmap at 4 bytes a pixel, so a 1080 by 600 row takes 2,592,000 bytes. The view
     * must already be laid out with a non-zero size, because createBitmap rejects a zero width or
     * height.
     */
    private fun captureView(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Writes to one fixed file in the cache directory, so each share overwrites the previous
     * image. PNG is lossless, so the quality argument 100 has no effect. The authority must match
     * a FileProvider declared for the app whose paths include the cache directory, or
     * getUriForFile throws IllegalArgumentException.
     */
    private fun saveBitmapAndGetUri(bitmap: Bitmap, itemView: View): Uri {
        val file = File(itemView.context.cacheDir, "shared_image.png")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return FileProvider.getUriForFile(
            itemView.context,
            "com.pelvevex.watchify.fileprovider",
            file
        )
    }

    /**
     * Row for a movie or show: it binds the logo, chip and subtitle, and wires the like,
     * watchlist, share and detail actions. It then starts the like-state read and the HTTP detail
     * fetch.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        private val shareBtn: MaterialButton = itemView.findViewById(R.id.shareBtn)
        private val likeBtn: MaterialButton = itemView.findViewById(R.id.likeBtn)
        private val addBtn: MaterialButton = itemView.findViewById(R.id.addBtn)
        private val layoutLinear: LinearLayout = itemView.findViewById(R.id.layout)
        val layoutBtn: LinearLayout = itemView.findViewById(R.id.btnLayout)

        private val logo: ImageView = itemView.findViewById(R.id.logo)

        private val chip : Chip  =  itemView.findViewById(R.id.chip)


        /**
         * Every listener is reassigned on each bind and captures this call's data, so a recycled
         * row acts on the item it now shows rather than on the one it showed before.
         */
        fun bind(data: CineList) {


            val  user_ID = USER_ID
            val db = FirebaseFirestore.getInstance()



            Glide.with(itemView.context).load(data.logoUrl).into(logo)
            layoutLinear.setOnClickListener {
                if (data.contentType == "tv") {
                    val intent = Intent(itemView.context, TvShowDetailActivity::class.java)
                    // contentId is a Number, and toInt truncates a fractional value, so 550.0
                    // becomes 550; a null id sends 0.
                    intent.putExtra("id",data.contentId?.toInt() ?: 0)
                    itemView.context.startActivity(intent)
                }else{
                    val intent = Intent(itemView.context, DetailActivity::class.java)
                    intent.putExtra("id", data.contentId?.toInt() ?: 0)
                    itemView.context.startActivity(intent)
                }




            }

            // Uses the same read, then delete or create, sequence as addToList, but on
            // cineFeed/docId/likes/USER_ID. The tint changes only after the write succeeds, so a
            // failed write leaves it as it was.
            likeBtn.setOnClickListener {


                var likeRef = db.collection("cineFeed")
                    .document(data.docId!!)
                    .collection("likes")
                    .document(user_ID)

                println(data.docId)

                // userId repeats the document key inside the stored fields.
                val likeData = hashMapOf(
                    "createdAt" to FieldValue.serverTimestamp(),
                    "userId" to user_ID
                )

                likeRef.get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val document = task.result
                            if (document != null && document.exists()) {

                                likeRef.delete()
                                    .addOnCompleteListener { deleteTask ->
                                        if (deleteTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.white)
                                        } else {
                                            val exception = deleteTask.exception
                                            if (exception != null) {
                                                handleError("Error removing like: $exception")
                                            }
                                        }
                                    }
                            } else {

                                likeRef.set(likeData)
                                    .addOnCompleteListener { setTask ->
                                        if (setTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.red)
                                        } else {
                                            val exception = setTask.exception
                                            if (exception != null) {
                                                handleError("Error adding like: $exception")
                                            }
                                        }
                                    }
                            }
                        } else {
                            val exception = task.exception
                            if (exception != null) {
                                handleError("Error getting document: $exception")
                            }
                        }
                    }
            }

            // An empty or missing chipText hides the chip a recycled row may still show.
            if (!data.chipText.isNullOrEmpty()) {
                chip.text = data.chipText
                chip.visibility = View.VISIBLE

            } else chip.visibility = View.GONE
            // An empty or missing subTitle hides the view likewise.
            if (!data.subTitle.isNullOrEmpty()) {
                subTitle.text = data.subTitle
                subTitle.visibility = View.VISIBLE

            } else subTitle.visibility = View.GONE



            shareBtn.setOnClickListener {
                // Hiding the button row before captureView runs means that the measure and layout
                // pass there already treats it as GONE; a main-thread coroutine shows the row
                // again 5000 ms later.
                layoutBtn.visibility = View.GONE
                CoroutineScope(Dispatchers.Main).launch {
                    delay(5000) // Delay for 5 seconds
                    layoutBtn.visibility = View.VISIBLE// Change visibility after delay
                }
                // The capture must precede share, which reads capturedBitmap rather than taking
                // the bitmap as a parameter.
                capturedBitmap = captureView(layoutLinear)

                share(data,itemView)
            }

            addBtn.setOnClickListener {
                // Toggles the watchlist document; the outcome appears only as a toast.
                addToList(data,itemView,addBtn)
            }
            // Both calls finish asynchronously and in either order; they touch different views,
            // the like button and the detail fields.
            checkLikeExistence(data, itemView, likeBtn)
            loadDetails(data.contentId,data.contentType,itemView,data)




        }
    }

    /**
     * Row for a news article: title, formatted creation time, thumbnail and logo, with a like
     * toggle, a link share, and a tap that opens the article in WebViewActivity.
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.title)
        private val time: TextView = itemView.findViewById(R.id.timestamp)
        private val imageView: ImageView = itemView.findViewById(R.id.thumbnail)
        private val shareBtn: MaterialButton = itemView.findViewById(R.id.shareBtn)
        private val likeBtn: MaterialButton = itemView.findViewById(R.id.likeBtn)
        private val layout: LinearLayout = itemView.findViewById(R.id.layout)

        private val logo: ImageView = itemView.findViewById(R.id.logo)

        fun bind(data: CineList, ) {
            textView.text = data.title

            // Every article item needs createdAt, because !! throws when it is null.
            val timestamp: Timestamp = data.createdAt!!
            val date = timestamp.toDate() // Convert Firestore timestamp to Java Date
            // Formats in the device's default time zone with US English names: hour without a
            // leading zero, minutes, AM or PM, the word on, the full month name, a two-digit day
            // and the year.
            val dateFormat =
                SimpleDateFormat("h:mm a 'on' MMMM dd, yyyy", Locale.US) // Customize the format
            val formattedDate = dateFormat.format(date) // Format the date to a string
            time.text = formattedDate

            Glide.with(itemView.context).load(data.logoUrl).into(logo)

            layout.setOnClickListener {

                // articleUrl goes into the url extra exactly as stored on the item.
                val intent = Intent(itemView.context, WebViewActivity::class.java)
                intent.putExtra("url", data.articleUrl)
                itemView.context.startActivity(intent)

            }
            Glide.with(itemView.context).load(data.imageUrl).into(imageView)
            // Text rows take the link branch of share, so no capture is made first and
            // capturedBitmap is left untouched.
            shareBtn.setOnClickListener {
                share(data,itemView)
            }
            checkLikeExistence(data, itemView, likeBtn)


            val  user_ID = USER_ID
            val db = FirebaseFirestore.getInstance()

            // Same like toggle as ImageViewHolder: the tint turns red after a successful create
            // and white after a successful delete.
            likeBtn.setOnClickListener {
                var likeRef = db.collection("cineFeed")
                    .document(data.docId!!)
                    .collection("likes")
                    .document(user_ID)

                println(data.docId)

                val likeData = hashMapOf(
                    "createdAt" to FieldValue.serverTimestamp(),
                    "userId" to user_ID
                )

                likeRef.get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val document = task.result
                            if (document != null && document.exists()) {

                                likeRef.delete()
                                    .addOnCompleteListener { deleteTask ->
                                        if (deleteTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.white)
                                        } else {
                                            val exception = deleteTask.exception
                                            if (exception != null) {
                                                handleError("Error removing like: $exception")
                                            }
                                        }
                                    }
                            } else {

                                likeRef.set(likeData)
                                    .addOnCompleteListener { setTask ->
                                        if (setTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.red)
                                        } else {
                                            val exception = setTask.exception
                                            if (exception != null) {
                                                handleError("Error adding like: $exception")
                                            }
                                        }
                                    }
                            }
                        } else {
                            val exception = task.exception
                            if (exception != null) {
                                handleError("Error getting document: $exception")
                            }
                        }
                    }

            }


        }
    }

    /**
     * Row for an upcoming release: it shows the month name and two-digit day taken from the item's
     * date, the subtitle and the logo, with detail navigation, an image share and a like toggle.
     */
    inner class UpcomingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        private val monthTxt: TextView = itemView.findViewById(R.id.date)
        private val dayTxt: TextView = itemView.findViewById(R.id.date2)
        private val layoutLinear: LinearLayout = itemView.findViewById(R.id.layout)
        val layoutBtn: LinearLayout = itemView.findViewById(R.id.btnLayout)
        private val shareBtn: MaterialButton = itemView.findViewById(R.id.shareBtn)
        private val likeBtn: MaterialButton = itemView.findViewById(R.id.likeBtn)

        private val logo: ImageView = itemView.findViewById(R.id.logo)

        fun bind(data: CineList) {

            Glide.with(itemView.context).load(data.logoUrl).into(logo)
            // Upcoming items need a date: a null one reaches format, which throws on a null Date.
            val date = data.date?.toDate()
            val month = SimpleDateFormat("MMMM", Locale.US).format(date)
            monthTxt.text = month

            val dates = data.date?.toDate()
            // The dd pattern pads to two digits, so the 7th of a month shows as 07.
            val day = SimpleDateFormat("dd", Locale.US).format(dates)
            dayTxt.text = day

            // Unlike ImageViewHolder, subTitle is set as given with no visibility change, so a
            // null value just leaves the text empty.
            subTitle.text = data.subTitle
            // Because upcoming rows have viewType 3, this also triggers the Palette tint of
            // monthTxt and dayTxt.
            loadDetails(data.contentId, data.contentType, itemView, data)
            layoutLinear.setOnClickListener {
                if (data.contentType == "tv") {
                    val intent = Intent(itemView.context, TvShowDetailActivity::class.java)
                    // Same id rule as the movie row: a fractional id is truncated and a null one
                    // sends 0.
                    intent.putExtra("id",data.contentId?.toInt() ?: 0)
                    itemView.context.startActivity(intent)
                }else{
                    val intent = Intent(itemView.context, DetailActivity::class.java)
                    intent.putExtra("id", data.contentId?.toInt() ?: 0)
                    itemView.context.startActivity(intent)
                }




            }




            shareBtn.setOnClickListener {
                // Same hide, capture and share sequence as in ImageViewHolder, with layoutLinear
                // as the captured view.
                layoutBtn.visibility = View.GONE
                CoroutineScope(Dispatchers.Main).launch {
                    delay(5000) // Delay for 5 seconds
                    layoutBtn.visibility = View.VISIBLE// Change visibility after delay
                }
                capturedBitmap = captureView(layoutLinear)



                    share(data, itemView)



            }

            // Read once per bind and captured by the like listener below.
            val  user_ID = USER_ID
            val db = FirebaseFirestore.getInstance()

            checkLikeExistence(data, itemView, likeBtn)


            // Same read, then delete or create, toggle on the item's like document; a docId is
            // required, since !! throws without one.
            likeBtn.setOnClickListener {


                var likeRef = db.collection("cineFeed")
                    .document(data.docId!!)
                    .collection("likes")
                    .document(user_ID)

                println(data.docId)

                val likeData = hashMapOf(
                    "createdAt" to FieldValue.serverTimestamp(),
                    "userId" to user_ID
                )

                likeRef.get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val document = task.result
                            if (document != null && document.exists()) {

                                likeRef.delete()
                                    .addOnCompleteListener { deleteTask ->
                                        if (deleteTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.white)
                                        } else {
                                            val exception = deleteTask.exception
                                            if (exception != null) {
                                                handleError("Error removing like: $exception")
                                            }
                                        }
                                    }
                            } else {

                                likeRef.set(likeData)
                                    .addOnCompleteListener { setTask ->
                                        if (setTask.isSuccessful) {

                                            likeBtn.setIconTintResource(R.color.red)
                                        } else {
                                            val exception = setTask.exception
                                            if (exception != null) {
                                                handleError("Error adding like: $exception")
                                            }
                                        }
                                    }
                            }
                        } else {
                            val exception = task.exception
                            if (exception != null) {
                                handleError("Error getting document: $exception")
                            }
                        }
                    }






            }


        }
    }




}
