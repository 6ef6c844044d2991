/*
 * A horizontal row of purchase options drawn on its own background with 2dp padding. Its children
 * are treated as choices, and one of them is selected at a time. setSelectedPosition stores an
 * index and marks only the child at that index as selected, clearing the selected state of every
 * other child.
 */
package com.video.downloader.snapx.ui.customview;

import ac.DensityUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

import kotlin.ranges.IntProgressionIterator;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class IapPackageSelectionView extends LinearLayout {
    public static final int DEFAULT_SELECTION = 0;
    private int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Children added after this call keep their own selected state until it is called again. An
     * index outside 0 until childCount leaves every child unselected, so -1, for example, clears
     * the row.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        Iterator iterator = ((Iterable) RangesKt.until(0, getChildCount())).iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            int intValue2 = ((IntIterator) iterator).nextInt();
            getChildAt(intValue2).setSelected(this.selectedPosition == intValue2);
        }
    }

    public IapPackageSelectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(0);
        setBackgroundResource(R.drawable.iap_items_background);
        int f = DensityUtils.dpToPx(context, 2);
        setPadding(f, f, f, f);
    }
}
