/*
 * Positions map by ordinal: tabFor(1) gives BROWSER, tabFor(2) gives null.
 */
package com.video.downloader.snapx.ui

/** Main's pager pages, by position. */
enum class PageTabs {
    DOWNLOAD,
    BROWSER;

    companion object {
        fun tabFor(position: Int): PageTabs? = values().getOrNull(position)
    }
}
