/*
 * Row view for one recommendation app. The constructor inflates the row layout into this
 * ConstraintLayout and checks that every required child is present. It keeps the fifth star, icon
 * and title in a binding and starts the fifth star spinning. A missing child stops construction
 * with that child's resource name. AppItemModel's bind stores the app and click listener here, and
 * its handlePostBind reads them back.
 */
package app.recommendation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.AppItemViewBinding;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationAppView extends ConstraintLayout {

    public final AppItemViewBinding binding;

    public RecommendationAppView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attaches the inflated children directly to this view, so the lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.app_item_view, this);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = R.id.btnStar1;
        // missingId always holds the id being checked, so a failed lookup leaves its own id for
        // the message. For example, if install is absent, missingId stays R.id.install and the
        // title check is never reached.
        if ((ImageView) ViewBindings.findChildViewById(this, R.id.btnStar1) != null) {
            missingId = R.id.btnStar2;
            if ((ImageView) ViewBindings.findChildViewById(this, R.id.btnStar2) != null) {
                missingId = R.id.btnStar3;
                if ((ImageView) ViewBindings.findChildViewById(this, R.id.btnStar3) != null) {
                    missingId = R.id.btnStar4;
                    if ((ImageView) ViewBindings.findChildViewById(this, R.id.btnStar4) != null) {
                        missingId = R.id.btnStar5;
                        ImageView star5View = (ImageView) ViewBindings.findChildViewById(this, R.id.btnStar5);
                        if (star5View != null) {
                            missingId = R.id.icon;
                            ShapeableImageView iconView = (ShapeableImageView) ViewBindings.findChildViewById(this,
                                    R.id.icon);
                            if (iconView != null) {
                                missingId = R.id.install;
                                if ((TextView) ViewBindings.findChildViewById(this, R.id.install) != null) {
                                    missingId = R.id.stars;
                                    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.stars) != null) {
                                        missingId = R.id.title;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(this,
                                                R.id.title);
                                        if (titleView != null) {
                                            // Only the fifth star, icon and title are kept. The
                                            // other children are checked for presence but not
                                            // held.
                                            binding = new AppItemViewBinding(this, star5View, iconView, titleView);
                                            // The ripple background gives the row touch feedback.
                                            setBackgroundResource(R.drawable.ripple_rounded_background);
                                            // A full turn around the view's centre, with the pivot
                                            // at 0.5 of its width and height.
                                            Animation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                            // With the linear interpolator set below, each turn
                                            // takes 600 ms, which is 0.6 degrees per millisecond.
                                            // It starts after a 500 ms delay and repeats forever.
                                            animation.setDuration(600);
                                            animation.setStartOffset(500);
                                            animation.setRepeatCount(RotateAnimation.INFINITE);
                                            animation.setInterpolator(new LinearInterpolator());
                                            star5View.startAnimation(animation);
                                            // Returning here skips the throw below, which runs
                                            // only when a lookup has failed.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name for the error message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * AppItemModel.bind sets this and handlePostBind applies it to the view; AppItemModel.unbind
     * resets it to null.
     */
    public View.OnClickListener clickListener;
    /**
     * Stays unset until setApp is called; it is read through getApp.
     */
    public RecommendationApp app;

    public final RecommendationApp getApp() {
        RecommendationApp recommendationApp = app;
        if (recommendationApp != null) {
            return recommendationApp;
        }
        // Reading before setApp throws UninitializedPropertyAccessException. That call always
        // throws, so the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setApp(RecommendationApp recommendationApp) {
        // A null argument throws, so a stored app can only be replaced by another non-null app.
        Intrinsics.checkNotNullParameter(recommendationApp, "<set-?>");
        app = recommendationApp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
