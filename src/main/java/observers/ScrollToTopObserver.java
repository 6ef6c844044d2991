package observers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the list back to its top when items are inserted at the top (a new download).
 */
public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public ScrollToTopObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
            this.recyclerView.scrollToPosition(0);
        }
    }
}
