/*
 * Shows one recommended app as an icon and a name, and holds a RecommendationApp and a click
 * listener in fields that callers set and read. The constructor only inflates the layout and
 * checks that its children exist. Nothing in this class writes the app or the listener to the
 * child views.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import com.downloader.tiktok.nologo.nowatermark.databinding.RecommendationAppItemBinding;

public final class RecommendationAppItemView extends ConstraintLayout {
    public final RecommendationAppItemBinding binding;
    public RecommendationApp recommendationApp;
    public OnClickListener clickListener;

    public RecommendationAppItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        final LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated with this as the root, so the lookups below search this view's children.
        final View view= inflater.inflate(R.layout.recommendation_app_item_view, this);
        // id tracks the lookup in progress, so the exception names the first missing child.
        int id = R.id.app_name;
        TextView appName = (TextView) ViewBindings.findChildViewById(this, R.id.app_name);
        if (appName != null) {
            id = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.icon);
            if (icon != null) {
                this.binding = new RecommendationAppItemBinding(this, appName, icon);
                return;
            }
        }
        // Reached only if app_name or icon is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final RecommendationApp getRecommendationApp() {
        // Reading before setRecommendationApp has stored a non-null app throws Kotlin's
        // UninitializedPropertyAccessException naming the field, instead of returning null.
        RecommendationApp app = this.recommendationApp;
        if (app == null) {
            // Fails when the app has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("recommendationApp");
            // The call above always throws; this throw only lets the method end without a return
            // value.
            throw null;
        }

        return app;
    }

    public final void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setRecommendationApp(RecommendationApp app) {
        this.recommendationApp = app;
    }
}
