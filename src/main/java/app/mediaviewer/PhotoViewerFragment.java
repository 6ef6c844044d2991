package app.mediaviewer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.component.ViewBindingHolder;

import checks.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.downloader.tiktok.nologo.nowatermark.R;

import util.ViewBindings;

/**
 * Shows one image loaded with Glide from the URL passed in the fragment arguments.
 */
public final class PhotoViewerFragment extends BaseMediaFragment {
    public static final int defaultIndex = 0;
    public ViewBindingHolder binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_photo_viewer, viewGroup, false);
        View photoView = ViewBindings.findChildViewById(inflate, R.id.photo_view);
        if (photoView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new ViewBindingHolder(root, (ImageView) photoView);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Fails immediately with the resource name when the layout lacks the photo view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.photo_view)));
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        // Dropping the binding after the view is destroyed avoids holding the old view hierarchy;
        // it is non-null only between view creation and destruction.
        this.binding = null;
    }

    @Override
    public final void O(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager requestManager = Glide.with(S());
        Bundle bundle = this.mArguments;
        // The URL is required; missing arguments or a missing key throw instead of loading
        // nothing.
        String url = bundle != null ? bundle.getString("url_bundle_key") : null;
        if (url == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        RequestBuilder<Drawable> request = requestManager.load(url);
        ViewBindingHolder viewBinding = this.binding;
        // Relies on this running after onCreateView has set the binding.
        Intrinsics.checkNotNull(viewBinding);
        request.into((ImageView) viewBinding.view);
    }
}
