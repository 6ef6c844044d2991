/*
 * Maps the bottom bar's items to pager pages by looking the ViewPager2 up in the activity.
 */
package main

import android.app.Activity
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.material.navigation.NavigationBarView

/** Bottom navigation: shows the page of the selected item. */
class NavItemSelectedListener(private val activity: Activity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Home is page 0 and dashboard page 1; any other item returns false and is not shown as
        // selected.
        val page = when (item.itemId) {
            R.id.navigation_home -> 0
            R.id.navigation_dashboard -> 1
            else -> return false
        }
        activity.findViewById<ViewPager2>(R.id.view_pager)?.currentItem = page
        return true
    }
}
