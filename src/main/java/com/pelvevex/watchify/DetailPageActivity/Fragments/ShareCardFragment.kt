/*
 * Builds a share card for one TMDB title from the fragment arguments "id", "uid" and
 * "contentType". onCreateView fills title, overview and poster from a TMDB details request, then
 * reads Firestore subcollections under contentData/<contentType>/<id>/userActivities to set the
 * like tint, the seen and added counts and three reaction percentages. It also starts a backdrop
 * load and a random image load. Each request runs on its own with no shared fields. OkHttp
 * callbacks post back to the main looper, while the Firestore listeners and the coroutine's
 * main-context block update views directly.
 */
package com.pelvevex.watchify.DetailPageActivity.Fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.pelvevex.watchify.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import kotlin.ranges.random
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Holds no fields. All state lives in locals captured by the closures built in onCreateView, so
 * each request only touches the view it was handed.
 */
class ShareCardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the fragment has no arguments bundle, all three values are null and appear in URLs
        // and Firestore paths as the text "null". A missing "id" key alone gives 0.
        val id = arguments?.getInt("id", 0)
        val ownerUid = arguments?.getString("uid")
        val content = arguments?.getString("contentType")

        val view = inflater.inflate(R.layout.fragment_main_1, container, false)

        val client = OkHttpClient()
        // The URL takes the form BASE_URL/<content>/<id>, for example BASE_URL/movie/550 for
        // content "movie" and id 550, plus the query string.
        val url =
            "$BASE_URL/" + content + "/" + id + "?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val request = Request.Builder()
            .url(url)
            .build()

        val posterImage: ImageView = view.findViewById<ImageView>(R.id.poster)

        val layout: FrameLayout = view.findViewById<FrameLayout>(R.id.layout)

        // enqueue runs the callback on an OkHttp worker thread, which is why the view work below
        // is posted to the main looper.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body can be read only once, so it is parsed here before the post and the
                    // parsed JSONObject is captured instead.
                    val responseData = response.body?.string()
                    val json = JSONObject(responseData)
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // TV responses carry their title under "name" and every other content type
                        // under "title".
                        view.findViewById<TextView>(R.id.title).text = json.getString(if (content == "tv") "name" else "title")
                        view.findViewById<TextView>(R.id.overviewTxt).text =
                            json.getString("overview")

                        // Load poster image
                        val imageUrl = json.getString("poster_path")
                        // A fragment closed before the reply has no context, and nothing is loaded.
                        Glide.with(context ?: return@post)
                            .load("https://image.tmdb.org/t/p/w500" + imageUrl)
                            .into(posterImage)

                    }
                } else {
                    // A non-2xx reply is only printed. The title, overview and poster keep
                    // whatever the layout set.
                    println("API Error: ${response.code}")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Network failures are printed and leave the card unfilled.
                e.printStackTrace()
            }
        })

        val likeBtn = view.findViewById<MaterialButton>(R.id.likeBtn)
        val firestore = FirebaseFirestore.getInstance()



        // A like is the existence of the document named by the uid under likedBy. Red means it
        // exists, white means it does not.
        firestore.collection("contentData")
            .document(content.toString())
            .collection(id.toString())
            .document("userActivities")
            .collection("likedBy")
            .document(ownerUid.toString())
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document != null && document.exists()) {
                        likeBtn.setIconTintResource(R.color.red)
                    } else {
                        likeBtn.setIconTintResource(R.color.white)
                    }
                } else {
                    // When the read fails, the tint stays as the layout set it.
                    val exception = task.exception
                    if (exception != null) {
                        Log.e("FirestoreError", "Error getting document: $exception")
                    }
                }
            }


        // The click reads the document again instead of trusting the current tint, so a second
        // device's change is respected. The tint changes only after the delete or set succeeds.
        likeBtn.setOnClickListener {

            val documentId = ownerUid.toString()
            val likedByRef = firestore.collection("contentData")
                .document(content.toString())
                .collection(id.toString())
                .document("userActivities")
                .collection("likedBy")
                .document(documentId)

            // Toggle the like: remove it if present, otherwise add it
            likedByRef.get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result
                        if (document != null && document.exists()) {
                            likedByRef.delete()
                                .addOnCompleteListener { deleteTask ->
                                    if (deleteTask.isSuccessful) {
                                        likeBtn.setIconTintResource(R.color.white)
                                    } else {
                                        val exception = deleteTask.exception
                                        if (exception != null) {
                                            Log.e("FirestoreError", "Error removing like: $exception")
                                        }
                                    }
                                }
                        } else {
                            // The stored data is only a server timestamp. The code reads nothing
                            // back but the document's existence.
                            val data = hashMapOf(
                                "createdAt" to FieldValue.serverTimestamp()
                            )
                            likedByRef.set(data)
                                .addOnCompleteListener { setTask ->
                                    if (setTask.isSuccessful) {
                                        likeBtn.setIconTintResource(R.color.red)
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
        // The count is the number of documents in seenBy, so the whole subcollection is fetched
        // just to count it. On failure the text is left unchanged.
        firestore.collection("contentData")
            .document(content.toString())
            .collection(id.toString())
            .document("userActivities")
            .collection("seenBy")
            .get()
            .addOnSuccessListener { querySnapshot ->
                val watchedCount = querySnapshot.documents.size
                view.findViewById<TextView>(R.id.watchedCount).text =
                    watchedCount.toString()
            }

        // Same counting for addedBy, shown in addedCount.
        firestore.collection("contentData")
            .document(content.toString())
            .collection(id.toString())
            .document("userActivities")
            .collection("addedBy")
            .get()
            .addOnSuccessListener { querySnapshot ->
                val addedCount = querySnapshot.documents.size
                view.findViewById<TextView>(R.id.addedCount).text =
                    addedCount.toString()
            }


        // Maps a reaction code to how many documents carry it. It is filled only inside the
        // success listener below.
        val reactionCounts = mutableMapOf<Int, Int>()
        firestore.collection("contentData")
            .document(content.toString())
            .collection(id.toString())
            .document("userActivities")
            .collection("reactions")
            .get()
            .addOnSuccessListener { querySnapshot ->

                for (document in querySnapshot) {
                    // Documents without a numeric "reaction" field are skipped and do not count
                    // toward the total.
                    val reaction = document.getLong("reaction")?.toInt()
                    if (reaction != null) {
                        reactionCounts[reaction] = (reactionCounts[reaction] ?: 0) + 1
                    }
                }


                // Example: counts {1:3, 2:1} give a total of 4 and percentages 75 and 25. With no
                // reactions the map is empty, mapValues never divides, and every lookup below
                // falls back to 0.
                val totalReactions = reactionCounts.values.sum()
                val reactionPercentages = reactionCounts.mapValues { (_, count) ->
                    (count.toFloat() / totalReactions.toFloat()) * 100
                }


                // Only codes 1, 2 and 3 are shown. Other codes still count toward the total: {1:2,
                // 4:2} shows loved at 50%, enjoyed at 0% and mixed at 0%.
                val lovedItPercentages = reactionPercentages[1] ?: 0f
                val enjoyedPercentages = reactionPercentages[2] ?: 0f
                val mixedPercentages = reactionPercentages[3] ?: 0f

                val lovedItPercentage = view.findViewById<TextView>(R.id.lovedItPercentage)
                val lovedItpbar = view.findViewById<CircularProgressIndicator>(R.id.lovedItPBar)
                updateTextViewWithPercentage(lovedItPercentage, lovedItPercentages , lovedItpbar)

                val enjoyedPercentage = view.findViewById<TextView>(R.id.enjoyedPercentages)
                val enjoyedPBar = view.findViewById<CircularProgressIndicator>(R.id.enjoyedPBar)
                updateTextViewWithPercentage(enjoyedPercentage, enjoyedPercentages , enjoyedPBar)

                val mixedPercentage = view.findViewById<TextView>(R.id.mixedPercentages)
                val mixedPBar = view.findViewById<CircularProgressIndicator>(R.id.mixedPBar)
                updateTextViewWithPercentage(mixedPercentage, mixedPercentages , mixedPBar)




            }
            .addOnFailureListener { }






        // These start two more independent loads into poster1 and poster_2. Their order does not
        // matter.
        fetchBackdrop(view, id, content)
        fetchRandomMoviePoster(view, id, content)

        return view


    }


    /**
     * Locale.ROOT forces a dot separator, so substringBefore(".") drops the fraction, which
     * truncates. The bar rounds instead: 66.666 shows "66%" but sets progress 67. The animated
     * setProgress overload needs API 24, so on older devices only the text changes.
     */
    fun updateTextViewWithPercentage(textView: TextView, percentage: Float , pbar :CircularProgressIndicator) {

        val formattedPercentage = String.format(Locale.ROOT, "%.2f", percentage)
        val percentTxt = formattedPercentage.substringBefore(".")
        textView.text = "$percentTxt%"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pbar.setProgress(percentage.roundToInt(), true)
        }
    }


    /**
     * Requests BASE_URL/<content>/<id>/images and shows one entry, picked at random, from its
     * "backdrops" array in poster_2.
     */
    private fun fetchRandomMoviePoster(view: View, id: Int?, content: String?) {
        val method = "/$content/$id/images"
        val client = OkHttpClient()
        val url =
            BASE_URL + method + "?api_key=YOUR_TMDB_API_KEY"
        val request = Request.Builder()
            .url(url)
            .build()

        // Cancelled when the fragment's view is destroyed, so Glide is never reached after it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // execute blocks until the reply arrives, which is why this coroutine runs on
                // Dispatchers.IO.
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    val json = JSONObject(responseData)
                    val backdrops = json.getJSONArray("backdrops")
                    // An empty backdrops array loads nothing, and poster_2 keeps its layout
                    // content.
                    if (backdrops.length() > 0) {
                        // The random index is uniform over 0 to length minus 1, so each open can
                        // show a different image.
                        val randomIndex = (0 until backdrops.length()).random()
                        val randomPosterPath =
                            backdrops.getJSONObject(randomIndex).optString("file_path")
                        val imageUrl = "https://image.tmdb.org/t/p/w500$randomPosterPath"
                        val posterImage: ImageView = view.findViewById(R.id.poster_2)
                        // Glide must be started on the main thread, so only this step switches
                        // context.
                        withContext(Dispatchers.Main) {
                            Glide.with(requireContext())
                                .load(imageUrl)
                                .into(posterImage)
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here. An I/O failure is printed and nothing is
                // loaded.
                e.printStackTrace()
            }
        }
    }

    /**
     * generate() runs Palette synchronously on the calling thread, then calls back once with the
     * dominant, muted and vibrant colors in that order. A missing swatch is reported as
     * Color.WHITE, not null.
     */
    fun extractColorsFromBitmap(
        bitmap: Bitmap,
        callback: (dominantColor: Int?, mutedColor: Int?, vibrantColor: Int?) -> Unit
    ) {
        val palette = Palette.from(bitmap).generate()
        val vibrantColor = palette.getVibrantColor(Color.WHITE)
        val mutedColor = palette.getMutedColor(Color.WHITE)
        val dominantColor = palette.getDominantColor(Color.WHITE)
        callback(dominantColor, mutedColor, vibrantColor)
    }

    /**
     * The colors are laid out in array order along the given orientation.
     */
    fun createGradient(colors: IntArray, orientation: GradientDrawable.Orientation): GradientDrawable {
        return GradientDrawable(orientation, colors)
    }

    /**
     * Makes the same details request as onCreateView but reads only "backdrop_path", which it
     * loads into poster1.
     */
    private fun fetchBackdrop(view: View, id: Int?, content: String?) {
        val client = OkHttpClient()
        val url = "$BASE_URL/" + content + "/" + id + "?api_key=YOUR_TMDB_API_KEY&language=en-US"
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    val json = JSONObject(responseData)
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        val posterImage: ImageView = view.findViewById<ImageView>(R.id.poster1)

                        // Load backdrop image
                        val imageUrl = json.getString("backdrop_path")
                        // If the fragment is detached before the reply arrives, context is null
                        // and the post returns without loading.
                        Glide.with(context ?: return@post)
                            .load("https://image.tmdb.org/t/p/w500" + imageUrl)
                            .into(posterImage)
                    }
                } else {
                    // As in the details request, an error status is only printed.
                    println("API Error: ${response.code}")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })

    }


}
