/*
 * Row view for one recommended video. The constructor inflates the item layout into the view
 * itself and binds its icon and title. The video and click listener are held in plain fields that
 * the Epoxy model sets in bind and reads after binding.
 */
package app.recommendation.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.VideoItemViewBinding;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

public final class VideoItemView extends ConstraintLayout {
    public final VideoItemViewBinding binding;
    public final RecommendationVideo getVideo() {
       return this.video;
    }

    public final void setVideo(RecommendationVideo video) {
       this.video = video;
    }

    public RecommendationVideo video;
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
       return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
       this.clickListener = listener;
    }


    public VideoItemView(Context context, AttributeSet attrs) {

       super(context, attrs);
       LayoutInflater.from(context).inflate(R.layout.video_item_view, this);
       // tracks the view currently looked up so a missing one can be reported
       int missingId = R.id.icon;
       // Each required child is looked up in order: icon, then install, then title. missingId
       // moves forward before each lookup, so the first absent view is the one named in the
       // exception.
       ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.icon);
       if (icon != null) {
          missingId = R.id.install;
          if ((TextView) ViewBindings.findChildViewById(this, R.id.install) != null) {
             missingId = R.id.title;
             TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
             if (title != null) {
                this.binding = new VideoItemViewBinding(this, icon, title);
                this.setBackgroundResource(R.drawable.ripple_rounded_background);
                return;
             }
          }
       }

       // Reached whenever a lookup fails; for example, a missing title leaves missingId at
       // R.id.title.
       String resourceName = this.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
