/*
 * Shows the fragment_main_1 layout with nothing filled in; it is the fragment listed after
 * ShareCardFragment in the pages DetailActivity hands to CustomFragmentStateAdapter.
 */
package com.pelvevex.watchify.DetailPageActivity.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pelvevex.watchify.R

class BlankShareCardFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var id : Int = 0
        var  uid :String? = null
        var contentType: String? = null
            // A missing arguments bundle or key yields id 0, and a null uid and contentType.
            id =  arguments?.getInt("id", 0) ?: 0
            uid = arguments?.getString("uid")
        contentType = arguments?.getString("contentType")
        // Nothing is bound, so every view keeps its layout values; attachToRoot is false because
        // the fragment's host attaches the returned view.
        return inflater.inflate(R.layout.fragment_main_1, container, false)
    }

}
