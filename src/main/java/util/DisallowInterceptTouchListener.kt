/*
 * Scroll listener and no-op touch listener; the scroll state decides whether the pager's parent
 * may intercept touches.
 */
package util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Set on ViewPager2's inner RecyclerView: while a page scrolls, the pager's parents may not take
 * the touch stream away.
 */
class DisallowInterceptTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Never intercepts, so touch handling is left to the RecyclerView.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // True while dragging; idle or settling clears it, so parents may intercept again.
        recyclerView.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
