package com.pelvevex.watchify.DashboardActivity.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Fragments.TrendingItem
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.R

/**
 * Title posters in a row; a tap opens the title's page, the TV page for media_type "tv".
 */
class TrendingAdapter(private val list: ArrayList<TrendingItem>) : RecyclerView.Adapter<TrendingAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: ImageView = view.findViewById(R.id.poster)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trending, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        Glide.with(context).load("https://image.tmdb.org/t/p/w500${item.poster_path}").into(holder.poster)
        holder.poster.setOnClickListener {
            val page = if (item.media_type == "tv") TvShowDetailActivity::class.java else DetailActivity::class.java
            context.startActivity(Intent(context, page).putExtra("id", item.id))
        }
    }

    override fun getItemCount() = list.size
}
