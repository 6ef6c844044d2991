/*
 * Click handler tied to one position in a package selection view. A click sets that view's
 * selected position to the stored index.
 */
package app.view;

import android.view.View;

import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final IapPackageSelectionView view;
    public final int position;

    @Override
    public final void onClick(View clicked) {
        IapPackageSelectionView selectionView = this.view;
        int selectedPosition = this.position;
        // The view is checked only here, so a listener built with a null view fails on its first
        // click, not when it is created.
        Intrinsics.checkNotNullParameter(selectionView, "this$0");
        selectionView.setSelectedPosition(selectedPosition);
    }

    public SelectionClickListener(IapPackageSelectionView view, int position) {
        this.view = view;
        this.position = position;
    }
}
