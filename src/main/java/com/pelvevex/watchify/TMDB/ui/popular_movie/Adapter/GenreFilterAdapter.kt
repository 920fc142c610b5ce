/*
 * Binds each genre in the list to a Chip and keeps a single selection: a tap stores the genre in
 * selectedGenre, redraws every row so all checked states follow, then tells the listener.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.pelvevex.watchify.DetailPageActivity.Genre
import com.pelvevex.watchify.R

/** Genre chips of the filter sheet; the tapped genre stays checked and is handed to the listener. */
class GenreFilterAdapter(
    private val list: ArrayList<Genre>,
    private val context: Context,
    private val listener: GenreClickListener
) : RecyclerView.Adapter<GenreFilterAdapter.ViewHolder>() {

    /** The checked genre, null until one is tapped. */
    var selectedGenre: Genre? = null

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.genre_filter_item, parent, false) as Chip)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val genre = list[position]
        holder.chip.text = genre.name
        /**
         * The checked state is recomputed on every bind, because a recycled chip still carries the
         * state of the row it showed before.
         */
        holder.chip.isChecked = genre == selectedGenre
        holder.chip.setOnClickListener {
            selectedGenre = genre
            // Every row is redrawn because the chip that was checked before may be anywhere in the
            // list.
            notifyDataSetChanged()
            listener.onGenreClick(genre)
        }
    }

    override fun getItemCount() = list.size
}
