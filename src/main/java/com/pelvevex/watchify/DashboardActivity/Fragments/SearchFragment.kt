/*
 * Hosts a tab whose search field acts only as a button for the full search screen; the fragment
 * itself runs no query and keeps no state beyond its binding.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.databinding.FragmentSearchBinding

/**
 * Search tab: its search field opens SearchActivity.
 */
class SearchFragment : Fragment() {
    private var _binding: FragmentSearchBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        // Reacts to clicks only; no text typed here is read or sent in the intent.
        binding.searchEditText.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        return binding.root
    }
}
