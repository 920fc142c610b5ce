package com.pelvevex.watchify.DashboardActivity.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelvevex.watchify.databinding.FragmentSearchBinding

/**
 * Inflates the search layout only; no listeners or data are attached here.
 */
class SearchFragment : Fragment() {
    private var _binding: FragmentSearchBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        return binding.root
    }
}
