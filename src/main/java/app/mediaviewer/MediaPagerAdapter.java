/*
 * ViewPager2 adapter that turns each MediaUiModel into one viewer page: a VideoViewerFragment for
 * VIDEO and a PhotoViewerFragment for PHOTO. The constructor keeps the given list by reference, so
 * that list's current size is what getItemCount reports.
 */
package app.mediaviewer;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.core.os.BundleKt;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final List<MediaUiModel> items;

    public MediaPagerAdapter(ArrayList items, MediaViewerActivity mediaViewerActivity) {
        super(mediaViewerActivity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        MediaUiModel mediaUiModel = this.items.get(position);
        // The choice rests on declaration order in MediaType: ordinal 0 is VIDEO and 1 is PHOTO,
        // so reordering those constants would swap the page types.
        int ordinal = mediaUiModel.type.ordinal();
        if (ordinal == 0) {
            int videoIndex = VideoViewerFragment.DEFAULT_INDEX;
            String path = mediaUiModel.path;
            Intrinsics.checkNotNullParameter(path, "videoUrl");
            Fragment fragment = new VideoViewerFragment();
            // The path travels under url_bundle_key, the same key PhotoViewerFragment reads back
            // in onViewCreated.
            fragment.setArguments(BundleKt.bundleOf(new Pair("url_bundle_key", path)));
            return fragment;
        } else if (ordinal == 1) {
            int photoIndex = PhotoViewerFragment.defaultIndex;
            String path = mediaUiModel.path;
            Intrinsics.checkNotNullParameter(path, "photoUrl");
            Fragment fragment = new PhotoViewerFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair("url_bundle_key", path)));
            return fragment;
        } else {
            // Reached only by an ordinal other than 0 or 1, which the two current constants cannot
            // produce.
            throw new NoWhenBranchMatchedException();
        }
    }
}
