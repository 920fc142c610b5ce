/*
 * Shows a fixed list of TV episodes as pages of a RecyclerView-backed pager, with one
 * item_episode_viewpager layout per episode. onCreateViewHolder inflates the layout, and the
 * holder looks up its seven views once. onBindViewHolder fills those views from the episode at
 * that position: it loads the still image with Glide, copies the text fields, and rewrites the air
 * date into a readable form. getItemData lets a caller read the episode behind a given page.
 */
package com.pelvevex.watchify.TvShowTrackActivity.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.TvEpisode
import com.pelvevex.watchify.R

import java.text.ParseException
import java.text.SimpleDateFormat

class EpisodeViewpagerAdapter(private val episodes: List<TvEpisode>) :
    RecyclerView.Adapter<EpisodeViewpagerAdapter.EpisodeViewHolder>() {


    /**
     * Reads straight from the constructor list, so an index outside 0 until size throws just as
     * List.get does.
     */
    fun getItemData(position: Int): TvEpisode = episodes[position]

    interface EpisodeClickListener {
        fun onEpisodeClick(episode: TvEpisode)
    }

    /**
     * Keeps the view references so that rebinding a recycled page does not search the view tree
     * again.
     */
    inner class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stillImageView: ImageView =
            itemView.findViewById(R.id.seasonImage)
        val name: TextView = itemView.findViewById(R.id.name)
        val episodeNo: TextView = itemView.findViewById(R.id.epiCount)
        val overView: TextView = itemView.findViewById(R.id.overviewTxt)
        val runtime: TextView = itemView.findViewById(R.id.runtimeTxt)
        val airDate: TextView = itemView.findViewById(R.id.airDateTxt)
        val vote: TextView = itemView.findViewById(R.id.voteAvgTxt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_episode_viewpager, parent, false)
        return EpisodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = episodes[position]
        // The still path is joined to the size segment with no separator added, so a path such as
        // "/abc.jpg" gives "…/w500/abc.jpg".
        val imageUrl = "https://image.tmdb.org/t/p/w500${episode.stillPath}"
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.stillImageView)

        holder.name.text = episode.name
        holder.episodeNo.text = episode.episodeNumber.toString()
        holder.overView.text = episode.overview
        holder.vote.text = episode.voteAverage.toString()
        holder.runtime.text = "${episode.runtime} min"

        val dateString = episode.episodeAirDate

        // A SimpleDateFormat built without a Locale uses the device default, so the output month
        // name follows the device language.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")

        // For example, "2023-04-07" parses and is printed as "7 Apr 2023"; a string that fails to
        // parse only logs the exception and leaves the air-date text unchanged.
        try {
            val date = inputFormat.parse(dateString)

            val outputFormat = SimpleDateFormat("d MMM yyyy")
            val outputDateStr = outputFormat.format(date)

            holder.airDate.text = outputDateStr
        } catch (e: ParseException) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int = episodes.size
}
