/*
 * Shows a fixed list of TV seasons as item_season rows with poster, name and episode count.
 * onCreateViewHolder inflates a row whose SeasonViewHolder caches the child views, and
 * onBindViewHolder fills them from the season at the position. Tapping a poster starts
 * SeasonActivity, passing that season's series id, season id and season number as intent extras.
 */
package com.pelvevex.watchify.DetailPageActivity.TvSeasons.Adapter

import android.annotation.SuppressLint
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

import java.io.Serializable

class SeasonAdapter(private val seasons: List<TvSeason>) :
    RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false)
        return SeasonViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val season = seasons[position]
        val posterImage = season.posterPath
        val IMAGE_BASE_URL = "https://image.tmdb.org/t/p/w500"
        // The poster path is appended to the fixed w500 image base URL.
        val imageUrl = IMAGE_BASE_URL + posterImage

        // Load season poster image using Glide
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.seasonPosterImageView)

        holder.name.text = season.name
        // The count is followed by a fixed singular word, so 8 shows as 8 Episode.
        holder.epiCount.text = "${season.episodeCount} Episode"

        // Only the poster reacts to taps; the listener is rebound on each bind so a recycled row
        // opens the season it now displays.
        holder.seasonPosterImageView.setOnClickListener {
            // Open the selected season's page
            val intent = Intent(holder.itemView.context, SeasonActivity::class.java)
            // The casts select the Serializable putExtra overload, and these key names must match
            // what SeasonActivity reads. A null id goes as null, which SeasonActivity reads as 0.
            intent.putExtra("seriesId", season.seriesId as Serializable?)
            intent.putExtra("seasonId", season.id)
            intent.putExtra("seasonNumber", season.seasonNumber as Serializable?)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    /**
     * Caches the row's poster, name and count views, looked up once per inflated row.
     */
    inner class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val seasonPosterImageView: ImageView = itemView.findViewById(R.id.seasonImage)
        val name: TextView = itemView.findViewById(R.id.name)
        val epiCount: TextView = itemView.findViewById(R.id.epiCount)
    }
}
