/*
 * Epoxy carousel that shares touch gestures with the nearest ViewPager2 above it and can force a
 * fixed width on its children. On a down event it stops ancestors from intercepting whenever it
 * can scroll along the pager's orientation. On later moves past the touch slop it keeps the
 * gesture for motion along that axis that it can still scroll, and hands it back otherwise.
 */
package wd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.Carousel;

public final class ViewPagerAwareCarousel extends Carousel {
    public float downX;
    public float downY;
    public int itemWidth;
    public int touchSlop;

    public final boolean canScrollInDirection(int orientation, float direction) {
        boolean canScroll;
        // The sign is flipped because a finger moving by a positive delta scrolls content toward
        // its start: a delta of 12.5 checks scrolling in direction -1. Orientation 0 is horizontal
        // and 1 vertical.
        int directionSign = -((int) Math.signum(direction));

        if (orientation != 0) {
            if (orientation == 1) {
                canScroll = this.canScrollVertically(directionSign);
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            canScroll = this.canScrollHorizontally(directionSign);
        }

        return canScroll;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        ViewPager2 parentViewPagerRef = this.getParentViewPager();
        if (parentViewPagerRef != null) {
            int orientation = parentViewPagerRef.getOrientation();

            // A carousel that cannot scroll either way along the pager's axis leaves every touch
            // to normal handling.
            if (!(this.canScrollInDirection(orientation, -1.0F) || this.canScrollInDirection(orientation, 1.0F))) {
                return super.onInterceptTouchEvent(event);
            }
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE.
            if (event.getAction() == 0) {
                this.downX = event.getX();
                this.downY = event.getY();
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == 2) {
                float deltaX = event.getX() - this.downX;
                float deltaY = event.getY() - this.downY;
                boolean horizontal = orientation == 0;

                // movement along the parent pager's orientation is weighted at half
                float scaledDx = Math.abs(deltaX) * (horizontal ? 0.5F : 1.0F);
                float scaledDy = Math.abs(deltaY) * (horizontal ? 1.0F : 0.5F);
                float scaledTouchSlop = (float) this.touchSlop;

                // Example for a horizontal pager with slop 8: dx 30 and dy 10 scale to 15 and 10,
                // so the motion counts as along the axis and the carousel keeps it only if it can
                // scroll for a delta of 30; motion along the axis must exceed twice the cross
                // motion to win.
                if (scaledDx > scaledTouchSlop || scaledDy > scaledTouchSlop) {
                    if (horizontal == (scaledDy > scaledDx) || !this.canScrollInDirection(orientation, horizontal ? deltaX : deltaY)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onInterceptTouchEvent(event);
                    }

                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    private ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        boolean firstTime = true;

        View parentView = parent instanceof View ? (View) parent : null;
        ViewPager2 viewPager = null;

        // walk up the view hierarchy until a ViewPager2 is found
        while (parentView != viewPager) {
            if (parentView instanceof ViewPager2) {
                break;
            }

            if (firstTime || parent instanceof View) {
                parentView = parent instanceof View ? (View) parent : null;
            } else {
                parentView = null;
            }
            firstTime = false;
            parent = parentView != null ? parentView.getParent() : null;
        }

        // null is returned when no ancestor is a ViewPager2.
        return (parentView instanceof ViewPager2) ? (ViewPager2) parentView : viewPager;
    }

    @Override
    public final void onChildAttachedToWindow(View child) {
        // A positive itemWidth sets each attached child's width before the base class handles it;
        // 0 leaves the width alone.
        if (this.itemWidth > 0 && this.getNumViewsToShowOnScreen() > 0.0F) {
            throw new IllegalStateException("Can't use itemWidth and numViewsToShowOnScreen together");
        }
        if (this.itemWidth > 0) {
            child.getLayoutParams().width = this.itemWidth;
        }
        super.onChildAttachedToWindow(child);
    }

    public ViewPagerAwareCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The slop is in pixels for this display.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        // With no factory the carousel attaches no snap helper.
        return null;
    }
}
