/*
 * Adapter observer that scrolls the list back to the top on inserts at position 0.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

/** Brings the start of the list into view when rows are inserted there (a new link's card). */
class RecyclerViewScrollObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Inserts further down leave the scroll position alone.
        if (positionStart == 0) {
            recyclerView.scrollToPosition(0)
        }
    }
}
