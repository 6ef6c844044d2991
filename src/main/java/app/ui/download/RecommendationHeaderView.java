/*
 * A horizontal LinearLayout that inflates the recommendation header layout into itself, checks for
 * its title and view_more TextViews and keeps them in a binding. The title and listener fields are
 * plain storage: RecommendationHeaderModel sets them in bind and reads them back in handlePostBind
 * to fill the binding's views.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.R;

import com.downloader.tiktok.nologo.nowatermark.databinding.RecommendationHeaderBinding;

public final class RecommendationHeaderView extends LinearLayout {
  public final RecommendationHeaderBinding binding;
  public String title;
  public OnClickListener viewMoreClickListener;

  public RecommendationHeaderView(Context context) {
    super(context, null);
    // Inflating with this as the root attaches the layout's children directly, so the lookups
    // below search this view.
    LayoutInflater.from(context).inflate(R.layout.recommendation_header_item_view, this);
    // Tracks the id being looked up so a missing view can be reported by name
    int i = R.id.title;
    TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
    if (textView != null) {
      i = R.id.view_more;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.view_more);
      if (textView2 != null) {
        this.binding = new RecommendationHeaderBinding(this, textView, textView2);
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        return;
      }
    }
    // i holds the id whose lookup failed, e.g. R.id.view_more if the title was found but view_more
    // was not.
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final String getTitle() {
    return this.title;
  }

  public final OnClickListener getViewMoreClickListener() {
    return this.viewMoreClickListener;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setViewMoreClickListener(OnClickListener viewMoreClickListener) {
    this.viewMoreClickListener = viewMoreClickListener;
  }
}
