/*
 * Shows the user's recent items and, for each row, fetches details from the TMDB API by the item's
 * type and id, then fills the poster and title on the main thread. Each bind starts its own
 * request through loadPoster. The row's tag is set to the request URL before the call and checked
 * again when the reply arrives, so a recycled row ignores replies meant for its earlier item. A
 * tap opens a detail screen chosen by the content type, and types other than tv, movie and person
 * do nothing on tap.
 */
package com.pelvevex.watchify.DashboardActivity.Search.Adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Search.Model.Model
import com.pelvevex.watchify.DetailPageActivity.CastDetails.CastDetailActivity
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.databinding.RecentListBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * The list is read by position in onBindViewHolder and counted in getItemCount, and context is the
 * one used to start every detail activity.
 */
class RecentAdapter(var list: ArrayList<Model>, val context: Context): RecyclerView.Adapter<RecentAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RecentListBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val type = item.contentType
        // Every bind sends a new request, so a row that scrolls back into view fetches again; for
        // example, type "movie" and id 550 request "$BASE_URL/movie/550?...".
        loadPoster(item.contentId.toString(), item.contentType.toString(), holder, holder.binding)

        // These are three separate checks on one value, so at most one matches, and any other type
        // leaves the tap with no effect.
        holder.itemView.setOnClickListener {
            if (type == "tv") {
                val intent = Intent(context, TvShowDetailActivity::class.java)
                intent.putExtra("id", item.contentId!!.toInt())
                context.startActivity(intent)
            }
            if (type == "movie") {
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("id", item.contentId!!.toInt())
                context.startActivity(intent)
            }
            if (type == "person"){
                val intent = Intent(context, CastDetailActivity::class.java)
                intent.putExtra("id", item.contentId!!.toInt())
                // Only the person branch adds a second extra, "type" set to "cast", next to the
                // id.
                intent.putExtra("type", "cast")
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun loadPoster(
         id: String,
        mediaType: String,
        holder: RecentAdapter.ViewHolder,
        binding: RecentListBinding
    ) {
        val client = OkHttpClient()
        val apiKey = "YOUR_TMDB_API_KEY"
        // The same string is the request target and the row's tag, so equality in the callback
        // means the row is still bound to this type and id.
        val url = "$BASE_URL/$mediaType/$id?api_key=$apiKey&language=en-US"
        val request = Request.Builder()
            .url(url)
            .build()
        // The row remembers what it was last bound to, so a late reply for an earlier item is dropped.
        holder.itemView.tag = url
        // enqueue runs these callbacks on an OkHttp background thread, so views are touched only
        // inside the main-looper post below.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    // The body is parsed off the main thread, and only the finished JSONObject is
                    // handed to the posted block.
                    val jsonObject = JSONObject(responseBody)

                    Handler(Looper.getMainLooper()).post {
                        if (holder.itemView.tag != url) return@post
                        // A person has a profile picture instead of a backdrop.
                        Glide.with(holder.itemView.context)
                            .load("https://image.tmdb.org/t/p/w500" + jsonObject.getString(if (mediaType == "person") "profile_path" else "backdrop_path"))
                            .into(binding.poster)

                        // TV and person responses carry "name". Every other type is read as
                        // "title", and getString throws if that key is absent.
                        if(mediaType == "tv" || mediaType == "person") {
                            binding.title.text = jsonObject.getString("name")
                        } else {
                            binding.title.text = jsonObject.getString("title")
                        }
                    }
                } else {
                    // A non-2xx reply only logs its status code and leaves the row's views as they
                    // were.
                    println("API Error: ${response.code}")
                }
            }
            // A network failure is only printed, and the row keeps its current poster and title.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }
}
