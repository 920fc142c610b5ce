/*
 * Lists the shows a user is tracking, one row per TrackingModel. Each row shows a season-episode
 * label, a "last updated" date taken from createdAt, and a title and backdrop image fetched from
 * the TMDB tv endpoint with OkHttp. Before each request, loadPoster stores the show id in the row
 * view's tag. The reply is posted back to the main thread and applied only if the tag still
 * matches, because RecyclerView reuses rows while requests are in flight. A tap on a row opens
 * MainTrackingActivity with the tracked tvId under "id".
 */
package com.pelvevex.watchify.TvShowTrackActivity.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.TvShowTrackActivity.MainTrackingActivity
import com.pelvevex.watchify.TvShowTrackActivity.TrackingModel
import com.pelvevex.watchify.databinding.RecentTrackingListBinding

import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * list is a public var that onBindViewHolder and getItemCount read directly, so callers must
 * notify the adapter after changing it.
 */
class TrackingTvListAdapter(var list: ArrayList<TrackingModel>, val context: Context) :
    RecyclerView.Adapter<TrackingTvListAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: RecentTrackingListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RecentTrackingListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // For example, season 2, episode 5 is shown as "S2-E5".
        holder.binding.seText.text = "S${model.seasonNumber}-E${model.episodeNumber}"


        // A null createdAt takes the else branch and shows fixed text instead of a date.
        val timestamp = model.createdAt
        if (timestamp != null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TODO("VERSION.SDK_INT < O")
        }
        // Seconds and nanoseconds are combined into an Instant and then converted to the device's
        // time zone. For example, 0 seconds is "01 Jan 1970" in UTC but "31 Dec 1969" in any zone
        // behind UTC.
        val dateTime = Instant.ofEpochSecond(timestamp.seconds, timestamp.nanoseconds.toLong())
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        // The output is a two-digit day, the short English month name and a four-digit year.
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        val formattedDate = dateTime.format(formatter)
        holder.binding.date.text = "Last updated on - $formattedDate"        }
        else {
            holder.binding.date.text = "Last updated time is not available"

          }

        // The request is started on every bind, including when a recycled row is bound again, so a
        // fresh fetch can overwrite the title and image that the row had.
        loadPoster(
            model.tvId.toString(),
            holder,
            holder.binding
        )

        holder.itemView.setOnClickListener {
            // The intent is started from the adapter's own context, not from the row's context.
            val intent = Intent(context, MainTrackingActivity::class.java)
            intent.putExtra("id", model.tvId)
            context.startActivity(intent)
        }

    }

    override fun getItemCount() = list.size

    /**
     * Fetches the show's details by id and then fills in the backdrop and name for the row. The
     * call is asynchronous, so this method returns before any view changes.
     */
    private fun loadPoster(id: String, holder: ViewHolder, binding: RecentTrackingListBinding) {
        val url =
            "$BASE_URL/tv/$id?api_key=YOUR_TMDB_API_KEY&language=en-US"
        // The row remembers the show it is bound to, so a reply for an earlier show is dropped.
        holder.itemView.tag = id
        // A new OkHttpClient is created for each call.
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        // enqueue runs the request on an OkHttp worker thread, so both callbacks below run off the
        // main thread.
        client.newCall(request).enqueue(object : Callback {
            // A network failure is only logged, so the row keeps whatever title and poster it
            // already had.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status skips parsing and only prints the code.
                if (response.isSuccessful) {
                    // The body can be read only once, so the whole string is read here and then
                    // parsed.
                    val responseBody = response.body?.string()

                    val jsonObject = JSONObject(responseBody)

                    // Views may only be changed on the main thread, so the UI work is posted to
                    // the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // The tag is compared with the id this request was started for; if the row
                        // has since been bound to another show, the reply is discarded.
                        if (holder.itemView.tag != id) return@post
                        // The backdrop uses the larger w780 size, and the path from the JSON is
                        // joined straight after it.
                        Glide.with(holder.itemView.context)
                            .load("https://image.tmdb.org/t/p/w780" + jsonObject.getString("backdrop_path"))
                            .into(binding.poster)

                        binding.title.text = jsonObject.getString("name")
                    }

                } else {
                    // The status code goes to standard output, and the row is left unchanged.
                    println("API Error: ${response.code}")
                }
            }
        })
    }
}
