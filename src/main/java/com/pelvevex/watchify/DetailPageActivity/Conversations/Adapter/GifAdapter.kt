/*
 * Shows GIF previews from a list of GifData and reports which one the user taps. setData replaces
 * the whole list and redraws it. Each bind loads the item's original image url with Glide and
 * routes a tap on the row to the OnItemClickListener given at construction.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.GifData
import com.pelvevex.watchify.R

class GifAdapter(private val context: Context,private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<GifAdapter.GifViewHolder>() {

    /**
     * Owned by the adapter; setData copies items in, so later changes to the caller's list are not
     * seen here.
     */
    private val gifList: MutableList<GifData> = mutableListOf()

    interface OnItemClickListener {
        fun onItemClick(gif: GifData)
    }

    inner class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gifImageView = itemView.findViewById<ImageView>(R.id.gifImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {

        // Inflate the layout for each item
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_gif, parent, false)
        return GifViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        val gif = gifList[position]

        // Load the GIF into the ImageView using Glide

        Glide.with(context)
            .load(gif.images.original.url)
            .into(holder.gifImageView)

        // The listener is set on every bind, replacing the one for the previous item this holder
        // showed.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(gif)
        }
    }


    override fun getItemCount(): Int {
        return gifList.size
    }

    fun setData(data: List<GifData>) {
        this.gifList.clear()
        this.gifList.addAll(data)
        // The whole list is swapped, so every row is rebound.
        notifyDataSetChanged()
    }

}
