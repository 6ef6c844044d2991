/*
 * Epoxy model that renders one RecommendationVideo as a full-width VideoItemView. The controller
 * sets the video, which is required, and a click listener, then adds the model. addTo throws if
 * setVideo was never called, and the pre-bind and post-bind checks throw if the model changes
 * after it was added. bind copies the video and listener onto the view, diffing against the
 * previous model when one is given. handlePostBind then fills in the title, loads the thumbnail
 * with Glide and installs the click listener. equals and hashCode compare the video and only
 * whether a listener is present.
 */
package app.recommendation.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.theme.GlideRequestHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import java.util.BitSet;

public final class VideoItemViewModel extends EpoxyModel<VideoItemView> implements GeneratedModel<VideoItemView> {
    public RecommendationVideo video;
    /**
     * Bit 0 records that setVideo was called; addTo() requires it.
     */
    public final BitSet changedProps = new BitSet(2);
    public View.OnClickListener clickListener = null;

    public final VideoItemViewModel setClickListener(VideoClickListener listener) {
       // Each setter calls onMutation() before assigning, so a model already added to a controller is not
       // changed silently.
       this.onMutation();
       this.clickListener = listener;
       return this;
    }

    public final VideoItemViewModel setVideo(RecommendationVideo video) {
       // The flag is set before onMutation, so addTo's required-value check passes once setVideo
       // has been called, even with a null video.
       this.changedProps.set(0);
       this.onMutation();
       this.video = video;
       return this;
    }

    @Override
    public final VideoItemView buildView(ViewGroup parent) {
       Context context = parent.getContext();
       VideoItemView view = new VideoItemView(context, null);
       // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item fills the full width and takes its
       // height from its content.
       view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
       return view;
    }

    @Override
    public final int getDefaultLayout() {
       // The view is built in code by buildView, so there is no layout resource id to return.
       throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void bind(VideoItemView view, EpoxyModel<?> previouslyBoundModel) {
       VideoItemView itemView = (VideoItemView) view;
       if (!(previouslyBoundModel instanceof VideoItemViewModel)) {
          itemView.setVideo(this.video);
          itemView.setClickListener(this.clickListener);
       } else {
          VideoItemViewModel previousModel = (VideoItemViewModel) previouslyBoundModel;
          // Null-safe comparison: setVideo runs only when the two videos differ, including when
          // just one of them is null.
          if (this.video != null ? !this.video.equals(previousModel.video) : previousModel.video != null) {
             itemView.setVideo(this.video);
          }

          // Listeners are compared by presence only, as in equals, so swapping one non-null
          // listener for another leaves the view's listener unchanged.
          if ((this.clickListener == null) != (previousModel.clickListener == null)) {
             itemView.setClickListener(this.clickListener);
          }
       }

    }

    @Override
    public final String toString() {
       return "VideoItemViewModel_{video_RecommendationVideo=" + (Object)this.video + ", clickListener_OnClickListener=" + (Object)this.clickListener + "}" + super.toString();
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
       super.addTo(modelCollector);
       this.addWithDebugValidation(modelCollector);
       // This check runs after the model is registered, so a missing video surfaces as an
       // exception during the controller's build.
       if (!this.changedProps.get(0)) {
          throw new IllegalStateException("A value is required for setVideo");
       }
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder holder, VideoItemView view, int position) {
       this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
       // Returns every span, so in a grid each item fills a whole row.
       return totalSpanCount;
    }

    @Override
    public final boolean equals(Object other) {
       if (this == other) {
          return true;
       } else if (!(other instanceof VideoItemViewModel)) {
          return false;
       } else if (!super.equals(other)) {
          return false;
       } else {
          VideoItemViewModel that = (VideoItemViewModel)other;
          if (this.video != null) {
             if (!this.video.equals(that.video)) {
                return false;
             }
          } else if (that.video != null) {
             return false;
          }

          return (this.clickListener == null) == (that.clickListener == null);
       }
    }

    @Override
    public final void bind(VideoItemView view) {
       VideoItemView itemView = (VideoItemView) view;
       itemView.setVideo(this.video);
       itemView.setClickListener(this.clickListener);
    }

    @Override
    public final void handlePostBind(VideoItemView view, int position) {
       VideoItemView itemView = (VideoItemView) view;
       this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
       TextView title = itemView.binding.title;
       // A null name is shown as empty text; the bound video itself is dereferenced directly here.
       String name = itemView.getVideo().getName();
       title.setText(name == null ? "" : name);
       RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).load(itemView.getVideo().getThumbnail());
       Context context = itemView.getContext();
       ((RequestBuilder) GlideRequestHelper.applyCircularPlaceholder(request, context).centerCrop()).into(itemView.binding.icon);
       // Applies the view's stored listener, set in bind(), to the whole item.
       itemView.setOnClickListener(itemView.clickListener);
    }



    @Override
    public final int hashCode() {
       int result = super.hashCode();
       // four slots that always hash to 0
       result = result * 31 + 0;
       result = result * 31 + 0;
       result = result * 31 + 0;
       result = result * 31 + 0;
       result = result * 31 + (this.video != null ? this.video.hashCode() : 0);
       // Adds 1 or 0 for listener presence, consistent with equals comparing only null-ness.
       result = result * 31 + (this.clickListener != null ? 1 : 0);
       return result;
    }

    @Override
    public final VideoItemViewModel id(long id) {
       super.id(id);
       return this;
    }

    @Override
    public final void unbind(VideoItemView view) {
       ((VideoItemView) view).setClickListener(null);
    }

    @Override
    public final int getViewType() {
       // Every instance reports the same view type, 0.
       return 0;
    }


}
