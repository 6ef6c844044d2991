/*
 * Frame layout that inflates the download guide layout, requires its guide child view, and holds
 * the media source and pro flag. GuideItemViewModel.bind writes those two values here, and its
 * handlePostBind reads them back to draw the guideline.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.DownloadGuideItemViewBinding;

public final class GuideItemView extends FrameLayout {
    public MediaSource mediaSource;
    public boolean pro;
    public final DownloadGuideItemViewBinding binding;

    public GuideItemView(Context context) {
        // Attributes are passed as null, so this view is meant for code creation such as
        // GuideItemViewModel.buildView, not for XML.
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.download_guide_item_view, this);
        DownloadGuidelineView guideView = (DownloadGuidelineView) ViewBindings.findChildViewById(this, R.id.guideView);
        // Fails at construction rather than later if the inflated layout lacks the guide view.
        if (guideView == null) {
            String resourceName = getResources().getResourceName(R.id.guideView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DownloadGuideItemViewBinding(this, guideView);
    }

    public final MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Only stores the value; the guideline is redrawn in GuideItemViewModel.handlePostBind, not
     * here.
     */
    public final void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setPro(boolean pro) {
        this.pro = pro;
    }
}
