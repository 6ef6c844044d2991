/*
 * Epoxy model for one MediaInfoItemView, holding the six values the view displays. The owning
 * controller sets them through the chaining setters before it adds the model. Epoxy then builds
 * the view in buildView, copies values onto it in bind, and calls handlePostBind, which has the
 * view render them with bindData. equals and hashCode cover the same six fields, so Epoxy's
 * diffing treats a model with any changed value as changed and rebinds it.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class MediaInfoItemViewModel extends EpoxyModel implements GeneratedModel<MediaInfoItemView> {
    /**
     * Defaults are null and false, so a model left unconfigured binds an item with no icon URL,
     * the no-title text, and no author, duration or downloaded mark.
     */
    public String mediaIconUrl = null;
    public String mediaTitle = null;
    public String authorName = null;
    public String duration = null;
    public boolean downloaded = false;
    public MediaSource mediaSource = null;

    @Override
    public final View buildView(ViewGroup parent) {
        final Context context = parent.getContext();
        // The view is built in code with no attributes rather than from a layout resource, which
        // is why getDefaultLayout throws.
        View view = new MediaInfoItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item takes the full parent width, and
        // its content sets its height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int getViewType() {
        // Returns 0 because no layout resource id identifies this view.
        return 0;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added;
        // validateStateHasNotChangedSinceAdded later compares against that record.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final int getSpanSize(int width, int height, int itemPosition) {
        // Returns its first argument, which Epoxy fills with the total span count, so in a grid
        // the item spans a whole row.
        return width;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MediaInfoItemView object, int position) {
        // Runs before bind and fails if a setter changed the model after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(MediaInfoItemView object, int position) {
        MediaInfoItemView view = (MediaInfoItemView) object;
        // Checks again after bind and then renders; bindData must come last because the setters
        // called in bind only store values on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bindData();
    }

    // Pushes only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        MediaInfoItemView view = (MediaInfoItemView) object;
        // With no previous model, or one of another type, all six values are copied by f.
        if (!(previousModel instanceof MediaInfoItemViewModel)) {
            f(view);
        } else {
            // Fields that are not pushed keep the values the view already got when it was bound to
            // previous.
            MediaInfoItemViewModel previous = (MediaInfoItemViewModel) previousModel;
            String duration = this.duration;
            // The null-aware comparison treats two nulls as equal, while a change from "0:15" to
            // null still counts and pushes null.
            if (duration != null ? !duration.equals(previous.duration) : previous.duration != null) {
                view.setDuration(this.duration);
            }
            String mediaTitle = this.mediaTitle;
            if (mediaTitle != null ? !mediaTitle.equals(previous.mediaTitle) : previous.mediaTitle != null) {
                view.setMediaTitle(this.mediaTitle);
            }
            MediaSource mediaSource = this.mediaSource;
            if (mediaSource != null ? !mediaSource.equals(previous.mediaSource) : previous.mediaSource != null) {
                view.setMediaSource(this.mediaSource);
            }
            boolean downloaded = this.downloaded;
            if (downloaded != previous.downloaded) {
                view.setDownloaded(downloaded);
            }
            String mediaIconUrl = this.mediaIconUrl;
            if (mediaIconUrl != null ? !mediaIconUrl.equals(previous.mediaIconUrl) : previous.mediaIconUrl != null) {
                view.setMediaIconUrl(this.mediaIconUrl);
            }
            String authorName = this.authorName;
            String previousAuthorName = previous.authorName;
            if (authorName != null ? !authorName.equals(previousAuthorName) : previousAuthorName != null) {
                view.setAuthorName(this.authorName);
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Checks the base model state through super.equals first, then compares each of the six
        // fields with null-aware equality.
        if (object == this) {
            return true;
        }
        if (!(object instanceof MediaInfoItemViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        MediaInfoItemViewModel other = (MediaInfoItemViewModel) object;
        String mediaIconUrl = this.mediaIconUrl;
        if (mediaIconUrl != null ? !mediaIconUrl.equals(other.mediaIconUrl) : other.mediaIconUrl != null) {
            return false;
        }
        String mediaTitle = this.mediaTitle;
        if (mediaTitle != null ? !mediaTitle.equals(other.mediaTitle) : other.mediaTitle != null) {
            return false;
        }
        String authorName = this.authorName;
        if (authorName != null ? !authorName.equals(other.authorName) : other.authorName != null) {
            return false;
        }
        String duration = this.duration;
        if (duration != null ? !duration.equals(other.duration) : other.duration != null) {
            return false;
        }
        if (this.downloaded != other.downloaded) {
            return false;
        }
        MediaSource mediaSource = this.mediaSource;
        MediaSource otherMediaSource = other.mediaSource;
        if (mediaSource != null ? !mediaSource.equals(otherMediaSource) : otherMediaSource != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object object) {
        f((MediaInfoItemView) object);
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash and the six fields with multiplier 31 in a fixed order; the only
        // inputs beyond super are the fields equals compares, so equal models hash alike.
        int result = super.hashCode() * 31;
        String mediaIconUrl = this.mediaIconUrl;
        result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (mediaIconUrl != null ? mediaIconUrl.hashCode() : 0)) * 31;
        String mediaTitle = this.mediaTitle;
        result = (result + (mediaTitle != null ? mediaTitle.hashCode() : 0)) * 31;
        String authorName = this.authorName;
        result = (result + (authorName != null ? authorName.hashCode() : 0)) * 31;
        String duration = this.duration;
        result = ((result + (duration != null ? duration.hashCode() : 0)) * 31 + (this.downloaded ? 1 : 0)) * 31;
        MediaSource mediaSource = this.mediaSource;
        return result + (mediaSource != null ? mediaSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all six fields, then appends the base model's own string.
        return "MediaInfoItemViewModel_{mediaIconUrl_String=" + this.mediaIconUrl + ", mediaTitle_String=" + this.mediaTitle + ", authorName_String=" + this.authorName + ", duration_String=" + this.duration + ", downloaded_Boolean=" + this.downloaded + ", mediaSource_MediaSource=" + this.mediaSource + "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final MediaInfoItemViewModel id(long id) {
    // Overridden to return this class, so id can sit in a setter chain.
    super.id(id);
    return this;
  }

    @Override
    public final void unbind(Object object) {
    }

    /**
     * Copies all six values onto the view. Their order does not matter because the view's setters
     * only store values until bindData runs.
     */
    public final void f(MediaInfoItemView view) {
        view.setDuration(this.duration);
        view.setMediaTitle(this.mediaTitle);
        view.setMediaSource(this.mediaSource);
        view.setDownloaded(this.downloaded);
        view.setMediaIconUrl(this.mediaIconUrl);
        view.setAuthorName(this.authorName);
    }

    public final MediaInfoItemViewModel setAuthorName(String authorName) {
        // onMutation runs before the field changes, letting Epoxy catch a change made after the
        // model was added to a controller.
        this.onMutation();
        this.authorName = authorName;
        return this;
    }

    public final MediaInfoItemViewModel setDownloaded(boolean downloaded) {
        this.onMutation();
        this.downloaded = downloaded;
        return this;
    }

    public final MediaInfoItemViewModel setDuration(String duration) {
        this.onMutation();
        this.duration = duration;
        return this;
    }

    public final MediaInfoItemViewModel setDefaultLayout() {
        // Sets the model id from a fixed string; Epoxy uses ids to match models across builds.
        this.id("media_info_item_view");
        return this;
    }

    public final MediaInfoItemViewModel setMediaIconUrl(String mediaIconUrl) {
        this.onMutation();
        this.mediaIconUrl = mediaIconUrl;
        return this;
    }

    public final MediaInfoItemViewModel setMediaSource(MediaSource mediaSource) {
        this.onMutation();
        this.mediaSource = mediaSource;
        return this;
    }

    public final MediaInfoItemViewModel setMediaTitle(String mediaTitle) {
        this.onMutation();
        this.mediaTitle = mediaTitle;
        return this;
    }
}
