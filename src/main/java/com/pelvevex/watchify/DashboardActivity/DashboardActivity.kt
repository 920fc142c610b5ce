/*
 * Swaps one fragment at a time into fragment_container as bottom navigation items are picked;
 * tabFor maps menu ids to fresh fragments and show replaces whatever is shown.
 */
package com.pelvevex.watchify.DashboardActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvevex.watchify.DashboardActivity.Fragments.ActivityFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.HomeFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.LibrayFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.ProfileFragment
import com.pelvevex.watchify.DashboardActivity.Fragments.SearchFragment
import com.pelvevex.watchify.R

/**
 * Hosts the dashboard tabs in fragment_container and switches them from the bottom navigation.
 */
class DashboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            val tab = tabFor(item.itemId)
            // Returning false for an unknown id leaves the previous item highlighted.
            if (tab != null) show(tab)
            tab != null
        }
        // Only a fresh start selects home, which runs the listener above; after recreation the
        // fragment manager restores the shown fragment by itself.
        if (savedInstanceState == null) {
            bottomNavigation.selectedItemId = R.id.home
        }
    }

    /**
     * Each call builds a new fragment, so switching tabs does not keep a tab's earlier state.
     */
    private fun tabFor(itemId: Int): Fragment? = when (itemId) {
        R.id.home -> HomeFragment()
        R.id.search -> SearchFragment()
        R.id.library -> LibrayFragment()
        R.id.activity -> ActivityFragment()
        R.id.profile -> ProfileFragment()
        else -> null
    }

    private fun show(tab: Fragment) {
        // replace without addToBackStack, so Back leaves the activity instead of stepping back
        // through tabs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, tab)
            .commit()
    }
}
