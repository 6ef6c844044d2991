/*
 * Single-photo pager page that inflates a layout holding one ImageView and loads the image into it
 * with Glide, using the URL from its arguments. onCreateView builds the binding, and onViewCreated
 * reads url_bundle_key and starts the load. onDestroyView then clears the binding, so the binding
 * is only non-null between view creation and view destruction.
 */
package app.mediaviewer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentPhotoViewerBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewerFragment extends BaseMediaFragment {
    public static final int defaultIndex = 0;
    public FragmentPhotoViewerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_photo_viewer, viewGroup, false);
        // The binding needs the photo_view child. If the layout lacks it, the NullPointerException
        // below names the missing resource ID.
        View photoView = ViewBindings.findChildViewById(inflate, R.id.photo_view);
        if (photoView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new FragmentPhotoViewerBinding(root, (ImageView) photoView);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.photo_view)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no reference to a destroyed view hierarchy. Any later use
        // of binding must wait for the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireContext throws if the fragment is not attached.
        RequestManager requestManager = Glide.with(requireContext());
        Bundle bundle = getArguments();
        String url = bundle != null ? bundle.getString("url_bundle_key") : null;
        // A missing arguments bundle and a missing key both end here as an
        // IllegalArgumentException.
        if (url == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        RequestBuilder<Drawable> request = requestManager.load(url);
        FragmentPhotoViewerBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        request.into((ImageView) viewBinding.photoView);
    }
}
