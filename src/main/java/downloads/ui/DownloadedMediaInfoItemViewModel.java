/*
 * Epoxy model for one downloaded-media row. It holds the row's data and builds a
 * DownloadedMediaInfoItemView for it. Callers set data through the chained setters, each guarded
 * by onMutation, then add the model to a controller. When a row is shown, Epoxy builds the view
 * with buildView, validates in handlePreBind, and then copies fields with bind, either all of them
 * or only those that differ from the previous model. handlePostBind then turns the view's fields
 * into text, an image and listeners. equals and hashCode drive Epoxy's diffing and look only at
 * whether each listener is present, and unbind clears both listener fields.
 */
package downloads.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import app.theme.GlideRequestHelper;
import ext.BundleUtils;

public final class DownloadedMediaInfoItemViewModel extends EpoxyModel<DownloadedMediaInfoItemView> implements GeneratedModel<DownloadedMediaInfoItemView> {
    @Nullable
    public String mediaIconUrl = null;
    @Nullable
    public String mediaTitle = null;
    @Nullable
    public String authorName = null;
    @Nullable
    public String duration = null;
    @Nullable
    public MediaSource mediaSource = null;
    /**
     * Always a WrappedEpoxyModelClickListener or null, because only the menuClickListener builder
     * writes it.
     */
    @Nullable
    public View.OnClickListener menuClickListener = null;
    @Nullable
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePostBind(DownloadedMediaInfoItemView obj, int i) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView) obj;
        // Throws if any setter changed this model while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        MediaSource mediaSource = view.mediaSource;
        // The source is written to the MediaSourceView only when it is non-null.
        if (mediaSource != null) {
            ((MediaSourceView) view.binding.mediaSource).setMediaSource(mediaSource);
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(view.mediaIconUrl);
        Context context = view.getContext();
        ((RequestBuilder) GlideRequestHelper.applyCircularPlaceholder(request, context).centerCrop()).into((ShapeableImageView) view.binding.videoIcon);
        TextView textView = (TextView) view.binding.title;
        String str = view.mediaTitle;
        // Null or empty titles both fall back to the cw_no_title string. For example, "" becomes
        // that string, while "Clip" is shown as is.
        if (str != null) {
            if (!(str.length() > 0)) {
                str = null;
            }
            if (str == null) {
                str = view.getResources().getString(R.string.cw_no_title);
            }
        } else {
            str = view.getResources().getString(R.string.cw_no_title);
        }
        textView.setText(str);
        TextView textView2 = (TextView) view.binding.authorName;
        String str2 = view.authorName;
        // A name of "creator" is shown as "@creator". A null name passes null to setTextOrGone,
        // never the text "@null".
        BundleUtils.setTextOrGone(textView2, str2 != null ? "@".concat(str2) : null);
        TextView textView3 = (TextView) view.binding.duration;
        String str3 = view.duration;
        // The duration "0:42" is shown as the cw_duration label followed by ": 0:42". A null
        // duration passes null.
        BundleUtils.setTextOrGone(textView3, str3 != null ? view.getResources().getString(R.string.cw_duration) + ": " + str3 : null);
        ((ImageView) view.binding.iconMenu).setOnClickListener(view.menuClickListener);
        ((ConstraintLayout) view.binding.container).setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model and runs Epoxy's debug checks, which detect later changes to this
        // model.
        addWithDebugValidation(controller);
    }

    @Override
    public final String toString() {
        StringBuilder d = new StringBuilder("DownloadedMediaInfoItemViewModel_{mediaIconUrl_String=");
        d.append(this.mediaIconUrl);
        d.append(", mediaTitle_String=");
        d.append(this.mediaTitle);
        d.append(", authorName_String=");
        d.append(this.authorName);
        d.append(", duration_String=");
        d.append(this.duration);
        d.append(", mediaSource_MediaSource=");
        d.append(this.mediaSource);
        d.append(", menuClickListener_OnClickListener=");
        d.append(this.menuClickListener);
        d.append(", clickListener_OnClickListener=");
        d.append(this.clickListener);
        d.append("}");
        // Field values come first, then the base model's own description.
        d.append(super.toString());
        return d.toString();
    }

    /**
     * Every builder setter calls onMutation() before writing, which rejects changes once the model is
     * frozen.
     */
    public final DownloadedMediaInfoItemViewModel mediaTitle(String str) {
        onMutation();
        this.mediaTitle = str;
        return this;
    }

    /**
     * A null argument clears the listener. Otherwise it is wrapped so that a click reports this
     * model and the clicked view to the callback.
     */
    public final DownloadedMediaInfoItemViewModel menuClickListener(OnModelClickListener<DownloadedMediaInfoItemViewModel, DownloadedMediaInfoItemView> onMediaMoreClick) {
        onMutation();
        if (onMediaMoreClick == null) {
            this.menuClickListener = null;
        } else {
            this.menuClickListener = new WrappedEpoxyModelClickListener<>(onMediaMoreClick);
        }
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DownloadedMediaInfoItemView obj, int i) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView) obj;
        // Throws if the model changed after being added to the controller and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void bind(DownloadedMediaInfoItemView obj, EpoxyModel previousModel) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView) obj;
        // With no previous model of this type to compare against, every field is copied.
        if (!(previousModel instanceof DownloadedMediaInfoItemViewModel)) {
            bindTo(view);
            return;
        }
        DownloadedMediaInfoItemViewModel that = (DownloadedMediaInfoItemViewModel) previousModel;
        String str = this.duration;
        // Each data field is written only when it differs from the previous model's, with null
        // equal only to null.
        if (str != null ? !str.equals(that.duration) : that.duration != null) {
            view.setDuration(this.duration);
        }
        String str2 = this.mediaTitle;
        if (str2 != null ? !str2.equals(that.mediaTitle) : that.mediaTitle != null) {
            view.setMediaTitle(this.mediaTitle);
        }
        MediaSource mediaSource = this.mediaSource;
        if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
            view.setMediaSource(this.mediaSource);
        }
        View.OnClickListener onClickListener = this.clickListener;
        // z ends true only when the author names differ. Traced: both null gives false, "a"
        // against "a" gives false, "a" against null gives true, and null against "b" stays true.
        boolean z = true;
        // Listeners are compared only by whether they are null. If one non-null listener replaces
        // another, the view's stored listener is not rewritten here.
        if ((onClickListener == null) != (that.clickListener == null)) {
            view.setClickListener(onClickListener);
        }
        String str3 = this.mediaIconUrl;
        if (str3 != null ? !str3.equals(that.mediaIconUrl) : that.mediaIconUrl != null) {
            view.setMediaIconUrl(this.mediaIconUrl);
        }
        View.OnClickListener listener = this.menuClickListener;
        if ((listener == null) != (that.menuClickListener == null)) {
            view.setMenuClickListener(listener);
        }
        String str4 = this.authorName;
        String str5 = that.authorName;
        if (str4 != null) {
            z = !str4.equals(str5);
        } else if (str5 == null) {
            z = false;
        }
        if (z) {
            view.setAuthorName(this.authorName);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DownloadedMediaInfoItemViewModel)) {
            return false;
        }
        // The base model's own fields must match before this model's fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        DownloadedMediaInfoItemViewModel that = (DownloadedMediaInfoItemViewModel) obj;
        that.getClass();
        String str = this.mediaIconUrl;
        if (str != null ? !str.equals(that.mediaIconUrl) : that.mediaIconUrl != null) {
            return false;
        }
        String str2 = this.mediaTitle;
        if (str2 != null ? !str2.equals(that.mediaTitle) : that.mediaTitle != null) {
            return false;
        }
        String str3 = this.authorName;
        if (str3 != null ? !str3.equals(that.authorName) : that.authorName != null) {
            return false;
        }
        String str4 = this.duration;
        if (str4 != null ? !str4.equals(that.duration) : that.duration != null) {
            return false;
        }
        MediaSource mediaSource = this.mediaSource;
        if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
            return false;
        }
        // As in bind and hashCode, listeners count as equal whenever both are null or both are
        // non-null.
        if ((this.menuClickListener == null) != (that.menuClickListener == null)) {
            return false;
        }
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(DownloadedMediaInfoItemView obj) {
        bindTo((DownloadedMediaInfoItemView) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        DownloadedMediaInfoItemView view = new DownloadedMediaInfoItemView(viewGroup.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2): the row fills the list's width and
        // is as tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.mediaIconUrl;
        int i = 0;
        // The zero terms add nothing, so hashCode2 is super.hashCode() times 31 to the fourth
        // power.
        int hashCode2 = ((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        int i2 = 0;
        // Each data field is folded in with a factor of 31, and a null field counts as 0.
        int i3 = (hashCode2 * 31 + (str != null ? str.hashCode() : i2)) * 31;
        String str2 = this.mediaTitle;
        int hashCode3 = (i3 + (str2 != null ? str2.hashCode() : i2)) * 31;
        String str3 = this.authorName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : i2)) * 31;
        String str4 = this.duration;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : i2)) * 31;
        MediaSource mediaSource = this.mediaSource;
        if (mediaSource != null) {
            i2 = mediaSource.hashCode();
        }
        // Each listener adds 1 when present and 0 when absent, which matches equals' presence-only
        // check.
        int hashCode6 = (((hashCode5 + i2) * 31) + (this.menuClickListener != null ? 1 : 0)) * 31;
        if (this.clickListener != null) {
            i = 1;
        }
        return hashCode6 + i;
    }

    @Override
    public final int getDefaultLayout() {
        // This model's view comes from buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so the row spans every column of the grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final DownloadedMediaInfoItemViewModel id(long j) {
        // Overridden only to return this type, so calls can keep chaining.
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DownloadedMediaInfoItemView obj) {
        DownloadedMediaInfoItemView view = (DownloadedMediaInfoItemView) obj;
        // Clears the stored listener fields so that a recycled view does not keep this row's
        // callbacks.
        view.setMenuClickListener(null);
        view.setClickListener(null);
    }

    public final DownloadedMediaInfoItemViewModel authorName(String str) {
        onMutation();
        this.authorName = str;
        return this;
    }

    /**
     * Copies all seven fields without comparing; used for the first bind and when the previous
     * model is of another type.
     */
    public final void bindTo(DownloadedMediaInfoItemView view) {
        view.setDuration(this.duration);
        view.setMediaTitle(this.mediaTitle);
        view.setMediaSource(this.mediaSource);
        view.setClickListener(this.clickListener);
        view.setMediaIconUrl(this.mediaIconUrl);
        view.setMenuClickListener(this.menuClickListener);
        view.setAuthorName(this.authorName);
    }

    /**
     * Stored directly, unlike the menu listener; MediaClickListener already carries the controller
     * and the media.
     */
    public final DownloadedMediaInfoItemViewModel clickListener(MediaClickListener mediaClickListener) {
        onMutation();
        this.clickListener = mediaClickListener;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel duration(String str) {
        onMutation();
        this.duration = str;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaIconUrl(String str) {
        onMutation();
        this.mediaIconUrl = str;
        return this;
    }

    public final DownloadedMediaInfoItemViewModel mediaSource(MediaSource mediaSource) {
        onMutation();
        this.mediaSource = mediaSource;
        return this;
    }
}
