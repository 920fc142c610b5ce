/*
 * Binds each watch provider to a Chip labelled with its provider_name and keeps one selection: a
 * tap stores the provider, redraws all rows and then calls the listener.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.pelvevex.watchify.DetailPageActivity.WatchProvider
import com.pelvevex.watchify.R

/** Streaming-provider chips of the filter sheet; the tapped one stays checked and is handed on. */
class ProviderFilterAdapter(
    private val list: ArrayList<WatchProvider>,
    private val context: Context,
    private val listener: ProviderClickListener
) : RecyclerView.Adapter<ProviderFilterAdapter.ViewHolder>() {

    /** The checked provider, null until one is tapped. */
    var selectedProvider: WatchProvider? = null

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /**
     * The root of provider_filter_item is cast to Chip, so that layout has to inflate to a Chip or
     * this throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.provider_filter_item, parent, false) as Chip)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val provider = list[position]
        holder.chip.text = provider.provider_name
        /**
         * Each bind sets the check again from selectedProvider, so a recycled chip loses the check
         * of its earlier row.
         */
        holder.chip.isChecked = provider == selectedProvider
        holder.chip.setOnClickListener {
            selectedProvider = provider
            notifyDataSetChanged()
            listener.onProviderClick(provider)
        }
    }

    override fun getItemCount() = list.size
}
