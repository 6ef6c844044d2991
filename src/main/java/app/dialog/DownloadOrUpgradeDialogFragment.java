/*
 * Dialog offering two choices, downloading a video after ads or upgrading to pro, held as two
 * callbacks passed to the constructor. The view is built by looking up both option rows in the
 * inflated layout, and clicks on them go to listeners that receive this fragment. Width is fixed
 * to the screen width minus a margin each time the dialog starts.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.viewbinding.ViewBindings;

import ac.DensityUtils;
import app.common.lifecycle.DialogButtonClickListener;
import com.downloader.tiktok.nologo.nowatermark.databinding.DownloadOrUpgradeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listeners.IndexedClickListener;

public final class DownloadOrUpgradeDialogFragment extends DialogFragment
{
    /**
     * Null when the no-argument constructor is used; onCreate checks this field to detect that
     * case.
     */
    public final Function0<Unit> onDownload;
    public final Function0<Unit> onUpgrade;
    public DownloadOrUpgradeBinding binding;
    public static final int DEFAULT_FLAGS=0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_download_or_upgrade, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        // Holds the id being looked up so that a missing view can be named in the exception below.
        int i = R.id.download_video_and_view_ads;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.download_video_and_view_ads);
        if (linearLayout2 != null) {
            i = R.id.upgrade_pro;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.upgrade_pro);
            if (linearLayout3 != null) {
                // The root layout is passed twice because the binding's root and its first child
                // field are the same view.
                this.binding = new DownloadOrUpgradeBinding(linearLayout, linearLayout, linearLayout2, linearLayout3);
                return linearLayout;
            }
        }
        String name = inflate.getResources().getResourceName(i);
        // Reached only if one of the two option rows is missing from the layout; the message names
        // the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Dialog spans the screen width minus a 32dp margin
        int dpToPx = this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this.requireContext(), 32);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dpToPx, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        final int i = 1;
        ((LinearLayout) this.binding.downloadVideoAndViewAds).setOnClickListener(new IndexedClickListener(i, this));
        ((LinearLayout) this.binding.upgradePro).setOnClickListener(new DialogButtonClickListener(this, i));
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
        // Recreated by the system, the dialog has no actions: it closes, and Home offers it again.
        if (onDownload == null) {
            dismiss();
        }
    }

    /** Used by the system to recreate the dialog, whose actions are not kept. */
    public DownloadOrUpgradeDialogFragment()
    {
        this(null, null);
    }

    public DownloadOrUpgradeDialogFragment(Function0<Unit> downloadLambda, Function0<Unit> upgradeLambda)
    {
        onDownload = downloadLambda;
        onUpgrade = upgradeLambda;
    }
}
