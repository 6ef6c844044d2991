/*
 * ViewPager2 adapter creating one fragment per PageTabs value.
 */
package main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.video.downloader.snapx.ui.PageTabs
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import com.video.downloader.snapx.ui.home.HomeFragment

/** Main's two pages: Home (download) and the downloads list. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Adding a PageTabs value adds a page.
     */
    override fun getItemCount(): Int = PageTabs.values().size

    override fun createFragment(position: Int): Fragment = when (PageTabs.tabFor(position)) {
        // The BROWSER tab gets the downloads list; every other tab gets Home.
        PageTabs.BROWSER -> DownloadedVideosFragment()
        else -> HomeFragment()
    }
}
