package com.pelvevex.watchify.DashboardActivity.Adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Poster row of a user's list. Each row keeps only an id and type and fetches its poster from
 * TMDB; a tap opens the title, a long-press hands the item to the listener.
 */
class WatchlistAdapter(private val list: List<WatchlistItem>, private val listener: ItemClickListener) :
    RecyclerView.Adapter<WatchlistAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val poster: ImageView = itemView.findViewById(R.id.poster)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_small, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        loadPoster(item.mediaType, item.id, holder.poster)
        holder.itemView.setOnClickListener { openDetail(holder.itemView.context, item.mediaType, item.id.toInt()) }
        holder.itemView.setOnLongClickListener {
            listener.onItemClick(item, position)
            true
        }
    }

    override fun getItemCount(): Int = list.size
}

/**
 * Loads the poster of TMDB's /{type}/{id} into the view; a failed request leaves it as it is.
 */
internal fun loadPoster(type: String, id: String, poster: ImageView) {
    val request = Request.Builder()
        .url("$BASE_URL/$type/$id?api_key=YOUR_TMDB_API_KEY&language=en-US")
        .build()
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) return
            val posterPath = JSONObject(response.body!!.string()).optString("poster_path")
            // OkHttp answers on a background thread; Glide starts on the main one.
            Handler(Looper.getMainLooper()).post {
                Glide.with(poster.context).load("https://image.tmdb.org/t/p/w500$posterPath").into(poster)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
        }
    })
}

/**
 * Opens a title's detail page: TV shows their own page, any other type the movie page.
 */
internal fun openDetail(context: Context, type: String?, id: Int) {
    val page = if (type == "tv") TvShowDetailActivity::class.java else DetailActivity::class.java
    context.startActivity(Intent(context, page).putExtra("id", id))
}
