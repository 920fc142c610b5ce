/*
 * Shows a fixed list of TV episodes in a RecyclerView, one item_episode row each.
 * onCreateViewHolder inflates a row whose EpisodeViewHolder finds the child views once, then
 * onBindViewHolder fills them from the episode at the bound position, loading the still image with
 * Glide and reformatting the air date. The share button passes the bound episode to the
 * EpisodeClickListener given at construction, so the caller decides what sharing does.
 */
package com.pelvevex.watchify.DetailPageActivity.TvSeasons.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.TvEpisode
import com.pelvevex.watchify.R
import com.google.android.material.button.MaterialButton

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EpisodeAdapter(
    private val episodes: List<TvEpisode>, private val clickListener: EpisodeClickListener
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
        return EpisodeViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = episodes[position]
        val posterImage = episode.stillPath
        val IMAGE_BASE_URL = "https://image.tmdb.org/t/p/w500"
        // The URL is the fixed w500 base with the still path appended, so a still path of /abc.jpg
        // yields the base followed by /abc.jpg.
        val imageUrl = IMAGE_BASE_URL + posterImage

        // Load episode still image using Glide
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.stillImageView)

        holder.name.text = episode.name
        holder.overView.text = episode.overview
        holder.vote.text = episode.voteAverage.toString()
        // Runtime gets a min suffix, so 45 shows as 45 min.
        holder.runtime.text = "${episode.runtime} min"


        val inputDateStr = episode.episodeAirDate
        val inputDateFormat =
            SimpleDateFormat("yyyy-MM-dd")
        val outputDateFormat = SimpleDateFormat("d MMM yyyy")

        // Turns a yyyy-MM-dd string into day, short month name and year, with the day's leading
        // zero dropped; on a ParseException the trace is printed and the air-date text is left as
        // it was.
        try {
            val inputDate: Date = inputDateFormat.parse(inputDateStr)
            val outputDateStr: String = outputDateFormat.format(inputDate)
            holder.airDate.text = outputDateStr
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Set on every bind so a recycled row's button reports the episode it now shows.
        holder.shareBtn.setOnClickListener{
            clickListener.onEpisodeClick(episode)
        }
    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated so each bind reuses them.
     */
    inner class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stillImageView: ImageView = itemView.findViewById(R.id.seasonImage)
        val name: TextView = itemView.findViewById(R.id.name)
        val overView: TextView = itemView.findViewById(R.id.overviewTxt)
        val runtime: TextView = itemView.findViewById(R.id.runtimeTxt)
        val airDate: TextView = itemView.findViewById(R.id.airDateTxt)
        val vote: TextView = itemView.findViewById(R.id.voteAvgTxt)
        val shareBtn: MaterialButton = itemView.findViewById(R.id.shareBtn)
    }

    /**
     * Implemented by the adapter's owner; onEpisodeClick receives the episode whose share button
     * was tapped.
     */
    interface EpisodeClickListener{
        fun onEpisodeClick(episode: TvEpisode)
    }
}
