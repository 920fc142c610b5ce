/*
 * Displays genre names as colored chips in a RecyclerView. onCreateViewHolder inflates one
 * CompiliationGenreBinding per row, and getItemCount limits positions to the list size.
 * onBindViewHolder looks up the genre name in a fixed table of names and hex colors. It paints the
 * card with the matching color, or with a grey fallback, and then sets the title.
 */
package com.pelvevex.watchify.DetailPageActivity.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvevex.watchify.DetailPageActivity.Genre
import com.pelvevex.watchify.databinding.CompiliationGenreBinding

class GenreAdapter (var list: ArrayList<Genre>,
                   val context: Context)
                    :
                    RecyclerView.Adapter<GenreAdapter.ViewHolder>()
{

    data class ColorModel(
        var name: String? = null,
        var color : String? = null
    )
    inner class ViewHolder(val binding: CompiliationGenreBinding): RecyclerView.ViewHolder(binding.root)
    {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CompiliationGenreBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        var genreColor: String? = null
        // The table is rebuilt on every bind. A genre name must match an entry exactly, including
        // case and spacing, so Science Fiction matches and Sci-Fi alone does not.
        val colorList = arrayOf(
            ColorModel("Action", "#FF5733"),
            ColorModel("Crime", "#065A0A"),
            ColorModel("Comedy", "#E3C20D"),
            ColorModel("Documentary", "#2E8B57"),
            ColorModel("Horror", "#800000"),
            ColorModel("Romance", "#FF69B4"),
            ColorModel("Science Fiction", "#0000FF"),
            ColorModel("Drama", "#8B0000"),
            ColorModel("Action & Adventure", "#FFA500"),
            ColorModel("Thriller", "#8B008B"),
            ColorModel("Adventure", "#FFA500"),
            ColorModel("Animation", "#00FFFF"),
            ColorModel("Family", "#FFC0CB"),
            ColorModel("Fantasy", "#800080"),
            ColorModel("Sci-Fi & Fantasy", "#800080"),
            ColorModel("History", "#808000"),
            ColorModel("Music", "#FFD700"),
            ColorModel("Mystery", "#9400D3"),
            ColorModel("TV Movie", "#FF69B4"),
            ColorModel("Thriller", "#FF6347"),
            ColorModel("War", "#FF0000"),
            ColorModel("Western", "#8B4513"),
            ColorModel("Talk", "#808080"),
            ColorModel("War & Politics", "#333333")
        )

        // The linear scan stops at the first match, so a name listed twice uses its earlier color:
        // Thriller gets #8B008B, not #FF6347.
        for (i in colorList)
        {
            if (i.name == item.name)
            {
                genreColor = i.color
                var color = Color.parseColor(i.color);
                holder.binding.gCardView.setCardBackgroundColor(color);
                break
            }
        }
        // genreColor is still null only when no entry matched, for example a genre named Reality,
        // and then the card gets #5A615A.
        if (genreColor == null)
        {
            genreColor = "#5A615A"
            var color = Color.parseColor(genreColor);
            holder.binding.gCardView.setCardBackgroundColor(color);
        }

        // The title is set whether or not a color matched.
        holder.binding.title.text = item.name

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
