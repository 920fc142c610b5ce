/*
 * Shows TV seasons as pager pages, each with a poster loaded by Glide and the season number as its
 * label. A tap on the poster opens SeasonActivity and passes the series id, season id and season
 * number as intent extras. getItemData and getItem both return the season at a position for
 * callers outside the adapter.
 */
package com.pelvevex.watchify.TvShowTrackActivity.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.TvSeason
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.SeasonActivity
import com.pelvevex.watchify.R

class SeasonViewpagerAdapter(private val seasons: List<TvSeason>) :
    RecyclerView.Adapter<SeasonViewpagerAdapter.SeasonViewHolder>() {


    /**
     * Returns the same element as getItem below; either one throws for an index outside the list.
     */
    fun getItemData(position: Int): TvSeason = seasons[position]

    fun getItem(position: Int): TvSeason {
        return seasons[position]
    }

    inner class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val seasonPosterImageView: ImageView =
            itemView.findViewById(R.id.seasonImage)
        val name: TextView = itemView.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_season_viewpager, parent, false)
        return SeasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val season = seasons[position]
        val imageUrl = "https://image.tmdb.org/t/p/w500${season.posterPath}"
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.seasonPosterImageView)

        // Only the number is shown, so season 3 is labelled "3".
        holder.name.text = season.seasonNumber.toString()

        // The listener is replaced on every bind and captures this bind's season, so a recycled
        // holder always opens the season it currently shows.
        holder.seasonPosterImageView.setOnClickListener {
            // The extras are keyed by plain strings, so any reader must use these exact spellings.
            val intent = Intent(holder.itemView.context, SeasonActivity::class.java).apply {
                putExtra("seriesId", season.seriesId)
                putExtra("seasonId", season.id)
                putExtra("seasonNumber",season.seasonNumber)

            }
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = seasons.size
}
