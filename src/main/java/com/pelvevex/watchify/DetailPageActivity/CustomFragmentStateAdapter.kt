package com.pelvevex.watchify.DetailPageActivity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are new instances of the fragment classes passed in, and every page receives the same id,
 * uid and contentType.
 */
class CustomFragmentStateAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>, private val id: Int, private val uid: String, private val contentType: String) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // There is one page per supplied fragment.
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Pass content details as arguments to each fragment, a new one each time the pager asks
        val fragment = fragments[position].javaClass.getDeclaredConstructor().newInstance()

            // A new Bundle is built on each call, so any arguments the fragment already had are
            // replaced, not merged.
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("uid", uid)
            bundle.putString("contentType", contentType)
            fragment.arguments = bundle // Attach the arguments to the fragment

        return fragment // Return the fragment
    }
}
