/*
 * Renders a feed of CineList items as one of four row styles, chosen by each item's viewType:
 * article cards, title cards whose backdrop is fetched from TMDB, upcoming-title cards that use
 * the same fetch, and native ad rows. RecyclerView calls onCreateViewHolder to inflate the layout
 * for a type, then onBindViewHolder, which casts the holder to the matching inner class and calls
 * its bind. Title and upcoming rows share loadDetails, which requests details on an OkHttp thread,
 * moves back to the main thread and loads the backdrop with Glide. Article rows tint their
 * background from Palette colours, using isColorCloseToWhite to choose between two of them.
 * Tapping a row opens WebViewActivity for articles, or TvShowDetailActivity or DetailActivity for
 * titles.
 */
package com.pelvevex.watchify.CineReelActivity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.google.android.material.chip.Chip
import com.google.firebase.firestore.FirebaseFirestore

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * The adapter only reads items by position during binding and never calls any notify method, so
 * the list it is given is treated as fixed.
 */
class CineHomeAdapter(private val items: List<CineList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var capturedBitmap: Bitmap? = null
    /**
     * These values must match the viewType stored on each CineList; onCreateViewHolder throws
     * IllegalArgumentException for any other value.
     */
    private val VIEW_TYPE_TEXT = 1
    private val VIEW_TYPE_IMAGE = 2
    private val VIEW_TYPE_UPCOMING = 3
    private val VIEW_TYPE_AD = 4
    private var currentPlayingPosition = -1
    // Log Firestore errors


    fun handleError(errorMessage: String) {
        Log.e("FirestoreError", errorMessage)
    }

    // Define the function to load details
    private fun loadDetails(contentId: Number?, contentType: String?, itemView: View, data: CineList) {
        // Fetches TMDB details for one title and shows its backdrop in the row's thumbnail. The
        // view is looked up here so that the callback below writes into the same row that started
        // the request.
        val imageView = itemView.findViewById<ImageView>(R.id.thumbnail)
        // The row remembers the item it is bound to, so a reply for an earlier item is dropped.
        itemView.tag = data
        val client = OkHttpClient()
        // For example, contentType "movie" and contentId 123 give BASE_URL/movie/123 with the key
        // and language query. A null type or id is inserted as the text "null".
        val url = "$BASE_URL/$contentType/$contentId?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val request = Request.Builder().url(url).build()
        // enqueue runs the call on OkHttp's own threads, so neither callback runs on the main
        // thread and neither may touch views directly.
        client.newCall(request).enqueue(object : Callback {
            // On network failure the error is only printed, and the thumbnail keeps whatever image
            // it already had.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body can only be read once, so it is kept in responseData before it is
                    // parsed.
                    val responseData = response.body?.string()
                    val jsonObject = JSONObject(responseData)
                    // Update UI with jsonObject data
                    val handler = Handler(Looper.getMainLooper())
                    // Glide and view updates must happen on the main thread, so only the image
                    // load is posted there, while parsing stays on the OkHttp thread.
                    handler.post {
                        // Skipping the load when the hosting activity is destroyed keeps Glide
                        // from being started for a dead activity after a slow reply.
                        if (itemView.tag !== data || (itemView.context as? Activity)?.isDestroyed == true) return@post
                        // The backdrop_path value is appended to the w780 image base. getString
                        // throws a JSONException if the key is absent, and that exception is
                        // thrown inside the post.
                        Glide.with(itemView.context).load("https://image.tmdb.org/t/p/w780"+jsonObject.getString("backdrop_path")).into(imageView)
                    }
                } else {
                    // Handle error
                    println("API Error: ${response.code}")
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                // The three content types share the cine_item layout and differ only in how their
                // holder binds it.
                TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cine_item, parent, false))
            }
            VIEW_TYPE_IMAGE -> {
                ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cine_item, parent, false))
            }
            VIEW_TYPE_UPCOMING -> {
                UpcomingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cine_item, parent, false))
            }
            VIEW_TYPE_AD -> {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_unified_list, parent, false))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because itemViewType is the same value that onCreateViewHolder used to
        // choose the holder class.
        when (holder.itemViewType) {
            VIEW_TYPE_TEXT -> {
                (holder as TextViewHolder).bind(items[position])
            }
            VIEW_TYPE_IMAGE -> {
                (holder as ImageViewHolder).bind(items[position])
            }
            VIEW_TYPE_UPCOMING -> {
                (holder as UpcomingViewHolder).bind(items[position])
            }
            VIEW_TYPE_AD -> {
                (holder as AdViewHolder).bind(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemViewType(position: Int): Int {
        // A null viewType fails here with a NullPointerException before any holder is created.
        return items[position].viewType!!
    }
    /**
     * Binds an article item. The card opens the article URL in a web view and is coloured from the
     * article image.
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.thumbnail)
        val layout = itemView.findViewById<LinearLayout>(R.id.layout)
        private val chip = itemView.findViewById<Chip>(R.id.chip)


        /**
         * Not called by this adapter; it just sets a flat background colour on the given frame.
         */
        fun changeFrameLayoutColor(frameLayout: FrameLayout, color: Int) {
            frameLayout.setBackgroundColor(color)

        }

        fun bind(data: CineList) {

            // The chip is only filled and shown when chipText is not empty, and hidden otherwise.
            if (!data.chipText.isNullOrEmpty()){
                chip.text = data.chipText
                chip.visibility = View.VISIBLE
            } else chip.visibility = View.GONE

            // createdAt must be set on every article item, or bind throws here.
            val date = data.createdAt!!.toDate()
            val dateFormat = SimpleDateFormat("h:mm a 'on' MMMM dd, yyyy", Locale.US)
            val formattedDate = dateFormat.format(date)

            // The listener is replaced on each bind, so a recycled row always opens the URL of the
            // item it currently shows.
            layout.setOnClickListener {
                val intent = Intent(itemView.context, WebViewActivity::class.java)
                intent.putExtra("url", data.articleUrl)
                itemView.context.startActivity(intent)
            }
            // Use Glide to load the image dynamically
            Glide.with(itemView.context).load(data.imageUrl).into(imageView)

            // The image is requested a second time as a Bitmap only so that Palette can read its
            // pixels. The first request above is what fills the thumbnail.
            Glide.with(itemView.context)
                .asBitmap()
                .load(data.imageUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Create a palette from the bitmap
                        val palette = Palette.from(resource)
                        // generate works in the background and returns its result through this
                        // callback, so the background is set some time after bind returns.
                        palette.generate { palette ->
                            palette?.let {
                                // Each swatch falls back to white when Palette finds no colour of
                                // that kind, so a missing dominant colour also takes the muted
                                // branch.
                                val dominantColor = it.getDominantColor(Color.WHITE)
                                val vibrantColor = it.getVibrantColor(Color.WHITE)
                                val mutedColor = it.getMutedColor(Color.WHITE)

                                // Near-white dominant colors fall back to the muted color
                                if (isColorCloseToWhite(dominantColor, 225)) {
                                    // Three copies of one colour make the gradient a solid fill.
                                    val gradientDrawable = GradientDrawable(
                                        GradientDrawable.Orientation.TOP_BOTTOM,
                                        intArrayOf(mutedColor, mutedColor, mutedColor)
                                    )
                                    gradientDrawable.shape = GradientDrawable.RECTANGLE

                                    layout.background = gradientDrawable
                                } else {

                                    val gradientDrawable = GradientDrawable(
                                        GradientDrawable.Orientation.TOP_BOTTOM,
                                        intArrayOf(dominantColor, dominantColor,dominantColor)
                                    )
                                    gradientDrawable.shape = GradientDrawable.RECTANGLE

                                    layout.background = gradientDrawable
                                }


                            }
                        }
                    }
                })
        }
    }
    /**
     * Binds a title card. Tapping it opens the TV or movie detail screen, and its backdrop is
     * filled in later by loadDetails.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layoutLinear = itemView.findViewById<LinearLayout>(R.id.layout)

        private val chip = itemView.findViewById<Chip>(R.id.chip)


        fun bind(data: CineList) {
            val userId = USER_ID
            val db = FirebaseFirestore.getInstance()

            layoutLinear.setOnClickListener {
                // Only the exact string "tv" picks the TV screen, and every other value, including
                // null, opens DetailActivity.
                if (data.contentType == "tv"){
                    val intent = Intent(itemView.context, TvShowDetailActivity::class.java)
                    // toInt truncates the Number, and a missing contentId is sent as 0.
                    intent.putExtra("id", data.contentId?.toInt() ?: 0) // Pass the TV show ID to the detail activity
                    itemView.context.startActivity(intent)
                }else{
                    val intent = Intent(itemView.context, DetailActivity::class.java)
                    intent.putExtra("id", data.contentId?.toInt() ?: 0) // Pass the movie ID to the detail activity
                    itemView.context.startActivity(intent)
                }

            }

            if (!data.chipText.isNullOrEmpty()){
                chip.text = data.chipText
                chip.visibility = View.VISIBLE
            } else chip.visibility = View.GONE

            // Passing data lets loadDetails tag the row, so a reply for an earlier item shown in
            // this row is dropped.
            loadDetails(data.contentId, data.contentType, itemView, data)


        }

    }

    /**
     * Same behaviour as ImageViewHolder. It calls loadDetails before setting the click listener,
     * but the two steps do not depend on each other.
     */
    inner class UpcomingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chip = itemView.findViewById<Chip>(R.id.chip)

        private val layoutLinear = itemView.findViewById<LinearLayout>(R.id.layout)

        fun bind(data: CineList) {
            if (!data.chipText.isNullOrEmpty()){
                chip.text = data.chipText
                chip.visibility = View.VISIBLE
            } else chip.visibility = View.GONE
            loadDetails(data.contentId, data.contentType, itemView, data)

            layoutLinear.setOnClickListener {
                if (data.contentType == "tv"){
                    val intent = Intent(itemView.context, TvShowDetailActivity::class.java)
                    intent.putExtra("id", data.contentId?.toInt() ?: 0) // Pass the TV show ID to the detail activity
                    itemView.context.startActivity(intent)
                }else{
                    val intent = Intent(itemView.context, DetailActivity::class.java)
                    intent.putExtra("id", data.contentId?.toInt() ?: 0) // Pass the movie ID to the detail activity
                    itemView.context.startActivity(intent)
                }

            }


        }

    }



    /**
     * Shows a native ad inside the TemplateView of the ad_unified_list layout. The bound item's
     * fields are not read.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var adLoader: AdLoader


        /**
         * Each bind initializes MobileAds again and builds a new loader, so every bind requests a
         * new ad.
         */
        fun bind(data: CineList) {
            MobileAds.initialize(itemView.context) {}

            val inflater = LayoutInflater.from(itemView.context)

            val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.cardBackgroundSecondary))

            // The lambda runs when an ad arrives. It styles the template with the secondary card
            // background colour and then hands it the ad.
            adLoader = AdLoader.Builder(itemView.context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { nativeAd ->
                    val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build()
                    val template: TemplateView = itemView.findViewById<TemplateView>(R.id.adview)
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                }
                .build()

            // Load the ad
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Registers each asset view with the NativeAdView so the SDK knows which view shows which
         * asset, then fills the views from the ad.
         */
        private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            val bodyView = adView.findViewById<TextView>(R.id.ad_body)
            val callToActionButton = adView.findViewById<Button>(R.id.ad_call_to_action)
            val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
            val priceView = adView.findViewById<TextView>(R.id.ad_price)
            val ratingBar = adView.findViewById<RatingBar>(R.id.ad_stars)
            val storeView = adView.findViewById<TextView>(R.id.ad_store)
            val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.mediaView = mediaView

            adView.headlineView = headlineView
            adView.bodyView = bodyView
            adView.callToActionView = callToActionButton
            adView.iconView = iconView
            adView.priceView = priceView
            adView.starRatingView = ratingBar
            adView.storeView = storeView
            adView.advertiserView = advertiserView

            // Set content from the ad.
            mediaView.setMediaContent(nativeAd.mediaContent)

            // Set other ad assets.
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
                ratingBar.visibility = View.INVISIBLE
            } else {
                // starRating is a Double, while RatingBar takes a Float.
                ratingBar.rating = nativeAd.starRating!!.toFloat()
                ratingBar.visibility = View.VISIBLE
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

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)
        }
    }

    /**
     * Alpha is ignored. The test is true only when every RGB channel is within tolerance of 255.
     * With 225, a channel must be at least 30: 0xFF1E90FF gives gaps of 225, 111 and 0, so it
     * returns true, while 0xFF102030 gives a red gap of 239 and returns false.
     */
    fun isColorCloseToWhite(color: Int, tolerance: Int): Boolean {
        val r = (color shr 16) and 0xFF
        val g = (color shr 8) and 0xFF
        val b = color and 0xFF

        return (255 - r <= tolerance) && (255 - g <= tolerance) && (255 - b <= tolerance)
    }

}
