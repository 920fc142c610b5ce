/*
 * Shows trending titles as rows, each with a Glide-loaded poster and a title. A second Glide load
 * fetches the same poster as a Bitmap so Palette can choose a background colour for the row. When
 * the dominant colour is near white, the muted colour is used instead. setItems replaces the whole
 * list and redraws every row, and tapping a row passes its item to the callback given at
 * construction.
 */
package com.pelvevex.watchify.DashboardActivity.Adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvevex.watchify.DashboardActivity.Fragments.TrendingItem
import com.pelvevex.watchify.R
import com.google.android.material.button.MaterialButton

class TrendingVideoAdapter(
    private val onItemClick: (TrendingItem) -> Unit
) : RecyclerView.Adapter<TrendingVideoAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the data, which rows read by position; only setItems changes it.
     */
    private val trendingItems = mutableListOf<TrendingItem>()

    /**
     * Copies items in, so later changes to the caller's list stay hidden until setItems runs
     * again; an empty list clears every row.
     */
    fun setItems(items: List<TrendingItem>) {
        trendingItems.clear()
        trendingItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trending_video_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = trendingItems[position]
        // A row falls back to name when its item has no title.
        if(item.title==null){
            holder.title.text=item.name
        }
        else{holder.title.text = item.title}
        // The w500 prefix sets the requested poster size, and the palette load below uses the same
        // URL.
        val imgUrl = "https://image.tmdb.org/t/p/w500" + item.poster_path
        Glide.with(holder.itemView.context).load(imgUrl).into(holder.imageView)

        // The row starts from the layout's colour and remembers its item, so a late palette for
        // an earlier item is dropped.
        holder.background.setBackgroundResource(R.color.cardBackground)
        holder.itemView.tag = item
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load("https://image.tmdb.org/t/p/w500" + item.poster_path)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // generate works asynchronously and hands the result to this callback. A null
                    // palette, or a row rebound meanwhile, leaves the current background unchanged.
                    Palette.from(resource).generate { palette ->
                        if (palette != null && holder.itemView.tag === item) {
                            // Color.WHITE is returned for any swatch Palette could not find, so a
                            // missing dominant swatch takes the muted branch.
                            val dominantColor = palette.getDominantColor(Color.WHITE)
                            val vibrantColor = palette.getVibrantColor(Color.WHITE)
                            val mutedColor=palette.getMutedColor(Color.WHITE)
                            // Both branches fill a rectangle with three copies of one colour,
                            // which draws as a solid fill.
                            val drawable: Drawable
                            // Check if the dominant color is close to white
                            if (isColorCloseToWhite(dominantColor, 30)) {
                                // Use the muted color if the dominant color is close to white
                                val gradient = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(mutedColor, mutedColor, mutedColor)
                                )
                                gradient.shape = GradientDrawable.RECTANGLE
                                drawable = gradient
                                holder.background.background=drawable
                            } else {
                                // Use dominant color if it is not close to white
                                val gradient = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(dominantColor,  dominantColor, dominantColor)
                                )
                                gradient.shape = GradientDrawable.RECTANGLE
                                drawable = gradient
                                holder.background.background=drawable

                            }
                        }
                    }
                }
            })

        // A new listener is set on every bind, so a recycled row reports its current item rather
        // than the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = trendingItems.size

    /**
     * True only when every channel is within tolerance of 255.
     */
    fun isColorCloseToWhite(color: Int, tolerance: Int): Boolean {
        return 255 - Color.red(color) <= tolerance &&
                255 - Color.green(color) <= tolerance &&
                255 - Color.blue(color) <= tolerance
    }
    /**
     * Finds the row's views once when the row is inflated, so binding only sets values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.thumbnail)
        val title: TextView = itemView.findViewById(R.id.name)
        val infoBtn: MaterialButton = itemView.findViewById(R.id.infotn)
        var background:LinearLayout=itemView.findViewById(R.id.layout)
    }
}
