/*
 * Binds TMDB result items to poster rows and routes a tap through openDetail.
 */
package com.pelvevex.watchify.DashboardActivity.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Fragments.TrendingItem
import com.pelvevex.watchify.R

/**
 * Poster row of TMDB list results; a tap opens the title by its media_type (movie when empty).
 */
class TrendingAdapter(private val list: ArrayList<TrendingItem>) :
    RecyclerView.Adapter<TrendingAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val poster: ImageView = itemView.findViewById(R.id.poster)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trending, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // poster_path is appended to the w500 image base, e.g. "/abc.jpg" gives
        // .../t/p/w500/abc.jpg.
        Glide.with(holder.itemView.context).load("https://image.tmdb.org/t/p/w500" + item.poster_path).into(holder.poster)
        // openDetail sends "tv" to the TV page and every other type, null included, to the movie
        // page.
        holder.itemView.setOnClickListener { openDetail(holder.itemView.context, item.media_type, item.id) }
    }

    override fun getItemCount(): Int = list.size
}
