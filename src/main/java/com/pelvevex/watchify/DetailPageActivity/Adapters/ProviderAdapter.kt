/*
 * Displays streaming providers in a RecyclerView. One ProviderItemBinding is inflated per row, and
 * getItemCount limits positions to the list size. Each bind loads the provider's logo with Glide
 * and shows its name.
 */
package com.pelvevex.watchify.DetailPageActivity.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.WatchProvider
import com.pelvevex.watchify.databinding.ProviderItemBinding

class ProviderAdapter (var list: ArrayList<WatchProvider>,
                   val context: Context)
                    :
                    RecyclerView.Adapter<ProviderAdapter.ViewHolder>()
{

    data class ColorModel(
        var name: String? = null,
        var color : String? = null
    )
    inner class ViewHolder(val binding: ProviderItemBinding): RecyclerView.ViewHolder(binding.root)
    {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProviderItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // The logo path is appended to the TMDB image base at width w300, smaller than the w500
        // used for cast photos, so /x.png yields .../t/p/w300/x.png.
        var poster = "https://image.tmdb.org/t/p/w300${item.logo_path}"
        Glide.with(holder.itemView.context).load(poster).into(holder.binding.poster)
        holder.binding.name.text = item.provider_name

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
