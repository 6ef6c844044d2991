/*
 * Stops a list drag whose motion runs across the list's scroll axis, without intercepting or
 * consuming any touch. It must be added to the RecyclerView as both an item touch listener and a
 * scroll listener. onInterceptTouchEvent records the tracked pointer's start point and offset, and
 * onScrollStateChanged checks that offset when scrolling goes from idle to dragging.
 */
package app.common.lifecycle;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeDismissTouchListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * -1 means no pointer yet; findPointerIndex then returns a negative index, so moves are
     * ignored.
     */
    public int activePointerId = -1;

    public int initialX;

    public int initialY;

    public int deltaX;

    public int deltaY;

    public int scrollState;

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        float y;
        // 0 is ACTION_DOWN, 2 is ACTION_MOVE and 5 is ACTION_POINTER_DOWN. A new pointer takes
        // over as the tracked one and resets the start point.
        int action = motionEvent.getActionMasked();
        if (action != 0) {
            if (action != 2) {
                if (action != 5) {
                    return false;
                }
                int actionIndex = motionEvent.getActionIndex();
                this.activePointerId = motionEvent.getPointerId(actionIndex);
                this.initialX = (int) (motionEvent.getX(actionIndex) + 0.5F);
                y = motionEvent.getY(actionIndex);
            } else {
                int actionIndex2 = motionEvent.findPointerIndex(this.activePointerId);
                if (actionIndex2 < 0) {
                    return false;
                }
                // While dragging (state 1) the offset stays frozen; otherwise it is the move from
                // the down point. For example, down at (100, 200) and now at (140, 210) gives
                // deltaX 40 and deltaY 10.
                if (this.scrollState != 1) {
                    int i = (int) (motionEvent.getX(actionIndex2) + 0.5F);
                    int i2 = (int) (motionEvent.getY(actionIndex2) + 0.5F);
                    this.deltaX = i - this.initialX;
                    this.deltaY = i2 - this.initialY;
                }
                return false;
            }
        } else {
            this.activePointerId = motionEvent.getPointerId(0);
            this.initialX = (int) (motionEvent.getX() + 0.5F);
            y = motionEvent.getY();
        }
        this.initialY = (int) (y + 0.5F);
        return false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int i2 = this.scrollState;
        this.scrollState = i;
        if (i2 != 0 || i != 1) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
        boolean canScrollVertically = layoutManager.canScrollVertically();
        // Stop a drag that runs across the list's scroll direction
        if (canScrollHorizontally != canScrollVertically && canScrollHorizontally && Math.abs(this.deltaY) > Math.abs(this.deltaX)
                || canScrollVertically && Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
            // && binds tighter than ||. This runs for a horizontal-only list when the motion is
            // mostly vertical, or for any vertically scrolling list when the motion is mostly
            // horizontal, so with deltaX 40 and deltaY 10 a vertical list stops.
            recyclerView.stopScroll();
        }
    }
}
