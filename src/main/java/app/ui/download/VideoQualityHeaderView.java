/*
 * A ConstraintLayout that inflates the video quality header layout into itself and only confirms
 * that its download and quality TextViews exist, throwing with the name of the first missing one;
 * it keeps no binding or state.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.R;

public final class VideoQualityHeaderView
  extends ConstraintLayout
{
  public VideoQualityHeaderView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(R.layout.video_quality_header_item_view, this);
    // Only verifies that the required child views exist
    int i = R.id.download;
    if ((TextView)ViewBindings.findChildViewById(this, R.id.download) != null)
    {
      i = R.id.quality;
      if ((TextView)ViewBindings.findChildViewById(this, R.id.quality) != null) {
        return;
      }
    }
    // e.g. R.id.quality if download was found but quality was not.
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
