/*
 * Keeps the EpoxyRecyclerView it was built with and, on each d callback for a changed range, posts
 * a task to that view instead of running it during the callback.
 */
package wd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class CarouselLayoutObserver extends RecyclerView.g_2 {
    public final EpoxyRecyclerView recyclerView;

    public CarouselLayoutObserver(EpoxyRecyclerView view) {
        super();
        this.recyclerView = view;
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        View view = this.recyclerView;
        view.post(new androidx.activity.b_2(2, view));
    }

}
