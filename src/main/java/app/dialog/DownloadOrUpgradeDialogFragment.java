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

import common.TargetClickListener;
import core.Unit;
import functions.Function0;
import app.home.actions.QualityPickerLambda;
import app.home.actions.ShowPopupLambda;
import layouts.DownloadOrUpgradeBinding;
import listeners.IndexedClickListener;
import support.ViewBindings;
import util.DensityUtils;

/**
 * Offers download-with-ads or upgrade; the two actions are passed in through the constructor and
 * fired by the click listeners.
 */
public final class DownloadOrUpgradeDialogFragment extends DialogFragment
{
    public final Function0<Unit> onDownload;
    public final Function0<Unit> onUpgrade;
    public DownloadOrUpgradeBinding binding;
    public static final int DEFAULT_FLAGS=0;

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // The inflated root is itself the LinearLayout and is passed twice to the binding, as root
        // and as container.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_download_or_upgrade, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        // i always holds the id of the view being looked up, so a missing one is named in the
        // exception.
        int i = R.id.download_video_and_view_ads;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.download_video_and_view_ads);
        if (linearLayout2 != null) {
            i = R.id.upgrade_pro;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.upgrade_pro);
            if (linearLayout3 != null) {
                this.binding = new DownloadOrUpgradeBinding(linearLayout, linearLayout, linearLayout2, linearLayout3);
                return linearLayout;
            }
        }
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void M()
    {
        super.M();
        // Dialog spans the screen width minus a 32dp margin
        int dpToPx = this.n().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this.S(), 32);
        Dialog dialog = this.H0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is wrap-content height; width leaves a 32dp margin in total.
                window.setLayout(dpToPx, -2);
            }
        }
    }

    @Override
    public final void O(View view)
    {
        // Both listeners get index 1, which selects the action each performs on this fragment.
        final int i = 1;
        ((LinearLayout) this.binding.downloadVideoAndViewAds).setOnClickListener(new IndexedClickListener(i, this));
        ((LinearLayout) this.binding.upgradePro).setOnClickListener(new TargetClickListener(this, i));
    }

    @Override
    public final void C(Bundle bundle)
    {
        super.C(bundle);
        a0(R.style.TransparentDialog);
    }

    /**
     * Both lambdas are held as final fields, so a fragment recreated by the system without this
     * constructor has no actions.
     */
    public DownloadOrUpgradeDialogFragment(QualityPickerLambda downloadLambda, ShowPopupLambda upgradeLambda)
    {
        onDownload = downloadLambda;
        onUpgrade = upgradeLambda;
    }
}
