/*
 * Builds a vertical input panel for a download link. It inflates a layout holding a URL field, a
 * loading indicator, a paste button and four source tabs, then labels the tabs from
 * MediaSource.Companion.getMediaSourcesForApp() and wires their clicks. The loading, downloadUrl
 * and selectedPosition fields are plain state written by setters, and nothing changes on screen
 * until refreshTabs runs or the caller copies that state into the widgets. The paste button hands
 * the current text of the URL field to pasteButtonClickListener, which is read at click time, so a
 * listener set later still takes effect.
 */
package app.ui.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.ProgressView;

import java.util.List;

import com.downloader.tiktok.nologo.nowatermark.databinding.InputDownloadViewBinding;
import androidx.core.widget.TextViewCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class InputDownloadView extends LinearLayout {

    /**
     * Holds the inflated child views and is built only once all seven lookups in the constructor
     * succeed.
     */
    public final InputDownloadViewBinding binding;

    /**
     * The four tab views in layout order; index i here matches index i of the media source list
     * for titles, click positions and selection styling.
     */
    public final List<TextView> tabViews;

    public Function1<? super MediaSource, Unit> onTabClickListener;
    /**
     * Receives the URL field's text when the paste button is tapped; while it is null the tap does
     * nothing.
     */
    public Function1<? super String, Unit> pasteButtonClickListener;

    public InputDownloadView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.input_download_view, this);
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that view. For example, a layout without tab3 fails with the resource name
        // of R.id.tab3, and the later lookups are skipped.
        int id = R.id.download_url;
        EditText downloadUrlInput = (EditText) ViewBindings.findChildViewById(this, R.id.download_url);
        if (downloadUrlInput != null) {
            id = R.id.loading_progress;
            ProgressView loadingProgress = (ProgressView) ViewBindings.findChildViewById(this, R.id.loading_progress);
            if (loadingProgress != null) {
                id = R.id.paste_button;
                TextView pasteButton = (TextView) ViewBindings.findChildViewById(this, R.id.paste_button);
                if (pasteButton != null) {
                    id = R.id.tab1;
                    TextView tab1 = (TextView) ViewBindings.findChildViewById(this, R.id.tab1);
                    if (tab1 != null) {
                        id = R.id.tab2;
                        TextView tab2 = (TextView) ViewBindings.findChildViewById(this, R.id.tab2);
                        if (tab2 != null) {
                            id = R.id.tab3;
                            TextView tab3 = (TextView) ViewBindings.findChildViewById(this, R.id.tab3);
                            if (tab3 != null) {
                                id = R.id.tab4;
                                TextView tab4 = (TextView) ViewBindings.findChildViewById(this, R.id.tab4);
                                if (tab4 != null) {
                                    binding = new InputDownloadViewBinding(this, downloadUrlInput, loadingProgress,
                                            pasteButton, tab1, tab2, tab3, tab4);
                                    TextView[] views = new TextView[4];
                                    views[0] = tab1;
                                    views[1] = tab2;
                                    views[2] = tab3;
                                    views[3] = tab4;
                                    // The fixed order tab1 to tab4 defines tab positions 0 to 3.
                                    tabViews = CollectionsKt.listOf(views);
                                    setOrientation(VERTICAL);
                                    int index = 0;
                                    // Titles tabs in list order. getOrNull skips any source beyond
                                    // the fourth tab, and with fewer than four sources the extra
                                    // tabs keep the text from the layout.
                                    for (Object mediaSource : MediaSource.Companion.getMediaSourcesForApp()) {
                                        TextView tabView = (TextView) CollectionsKt.getOrNull(tabViews, index);
                                        if (tabView != null) {
                                            tabView.setText(getTabTitle((MediaSource) mediaSource));
                                        }
                                        index++;
                                    }
                                    int position = 0;
                                    // Each listener is given its tab's position, from 0 for tab1
                                    // up to 3 for tab4.
                                    for (TextView tabView : tabViews) {
                                        tabView.setOnClickListener(new SourceClickListener(this, position));
                                        position++;
                                    }
                                    // Applies the initial styling and hint for selectedPosition,
                                    // which is still 0 here.
                                    refreshTabs();
                                    binding.pasteButton.setOnClickListener(clicked -> {
                                        if (pasteButtonClickListener != null) {
                                            pasteButtonClickListener.invoke(
                                                    binding.downloadUrlInput.getText().toString());
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; resolves the recorded id to its
        // resource name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Read by the bound model to choose between showing the paste button or the loading indicator;
     * setting it alone changes no visibility.
     */
    public boolean loading;

    /**
     * Text placed into the URL field when the bound model applies state; setting it does not touch
     * the field.
     */
    public String downloadUrl;

    /**
     * Index of the highlighted tab. It must be a valid index into the media source list, because
     * refreshTabs looks it up with get.
     */
    public int selectedPosition;

    public final Function1<MediaSource, Unit> getOnTabClickListener() {
        return (Function1<MediaSource, Unit>) onTabClickListener;
    }

    public final void setOnTabClickListener(Function1<? super MediaSource, Unit> onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public final Function1<String, Unit> getPasteButtonClickListener() {
        return (Function1<String, Unit>) pasteButtonClickListener;
    }

    public final void setPasteButtonClickListener(
            Function1<? super String, Unit> pasteButtonClickListener) {
        this.pasteButtonClickListener = pasteButtonClickListener;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Maps each of the four handled sources to its string resource and resolves it through the
     * view's resources; any other value throws NoWhenBranchMatchedException.
     */
    public final String getTabTitle(MediaSource mediaSource) {
        int titleRes;
        switch (mediaSource) {
            case TIKTOK:
                titleRes = R.string.tiktok;
                break;
            case INSTAGRAM:
                titleRes = R.string.instagram;
                break;
            case FACEBOOK:
                titleRes = R.string.facebook;
                break;
            case TWITTER:
                titleRes = R.string.twitter;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return getResources().getString(titleRes);
    }

    /**
     * Restyles each tab by comparing its position with selectedPosition and then rewrites the URL
     * field hint. Call it after changing selectedPosition, because the setter does not.
     */
    public final void refreshTabs() {
        int position = 0;
        for (TextView tabTextView : tabViews) {
            // The selected tab gets the selection text appearance and background drawable. All
            // other tabs get the plain appearance and a transparent background, which clears a
            // highlight left from an earlier selection.
            if (position == selectedPosition) {
                TextViewCompat.setTextAppearance(tabTextView, R.style.HomeScreen_Text_VideoTabSelection);
                tabTextView.setBackgroundResource(R.drawable.video_tab_item_background);
            } else {
                TextViewCompat.setTextAppearance(tabTextView, R.style.HomeScreen_Text_VideoTab);
                tabTextView.setBackgroundColor(Color.TRANSPARENT);
            }
            position++;
        }
        TextView downloadUrlInput = binding.downloadUrlInput;
        Resources resources = getResources();
        // The hint is the edt_hint_input_download_link format filled with the selected source's
        // title; with selectedPosition 2 it uses the title of the third source in the list.
        downloadUrlInput.setHint(resources.getString(
                R.string.edt_hint_input_download_link,
                getTabTitle((MediaSource) MediaSource.Companion.getMediaSourcesForApp().get(selectedPosition))
        ));
    }
}
