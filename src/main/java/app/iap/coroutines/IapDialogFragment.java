/*
 * Shows an in-app purchase dialog. It inflates dialog_fragment_iap by hand, checks each required
 * child view and throws naming the first missing one. It keeps the found views in an
 * IapDialogBinding that lives from onCreateView to onDestroyView. The IapViewModel comes lazily
 * from the activity's store, creation extras and default factory, so it is scoped to the host
 * activity. onViewCreated fills the feature text, wires close and buy clicks, and passes
 * OnViewCreatedCollector to launchAndRepeatOnLifecycleStarted; onStart sets the window width.
 */
package app.iap.coroutines;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import ac.DensityUtils;
import app.common.lifecycle.ActivityExtKt;
import app.common.lifecycle.BuyClickListener;
import com.downloader.tiktok.nologo.nowatermark.databinding.IapDialogBinding;
import app.ui.listener.CloseClickListener;

public final class IapDialogFragment extends HiltFragment {

    public IapDialogBinding binding;
    /**
     * Resolved only on first access, which must come after attach because each supplier calls
     * requireActivity.
     */
    public final Lazy<IapViewModel> viewModel;

    public static final int defaultFlag = 0;

    public IapDialogFragment() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IapViewModel.class), new StoreSupplier(this), new SavedStateSupplier(this), new FactorySupplier(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Set in onCreate so the style and transparent theme apply before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final View inflate1 = inflater.inflate(R.layout.dialog_fragment_iap, root, false);
        // i tracks the ID being checked, so the error below names the first required view that is
        // absent.
        int i = R.id.btnClose;

        final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate1, R.id.btnClose);
        if (imageButton != null) {
            int i2 = R.id.buy_pro;
            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate1, R.id.buy_pro);
            if (textView != null) {
                i = R.id.icon1;
                // icon1 to icon4 and title1 to title4 are only checked for presence; the binding
                // keeps just the close button, buy text, package view and feature text.
                if ((ImageView) ViewBindings.findChildViewById(inflate1, R.id.icon1) != null) {
                    i = R.id.icon2;
                    if ((ImageView) ViewBindings.findChildViewById(inflate1, R.id.icon2) != null) {
                        i = R.id.icon3;
                        if ((ImageView) ViewBindings.findChildViewById(inflate1, R.id.icon3) != null) {
                            i = R.id.icon4;
                            if ((ImageView) ViewBindings.findChildViewById(inflate1, R.id.icon4) != null) {
                                i = R.id.packages_view;
                                IapPackageSelectionView iapPackageSelectionView = (IapPackageSelectionView) ViewBindings.findChildViewById(inflate1, R.id.packages_view);
                                if (iapPackageSelectionView != null) {
                                    i = R.id.pro_feature2_des;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate1, R.id.pro_feature2_des);
                                    if (textView2 != null) {
                                        i = R.id.title1;
                                        if ((TextView) ViewBindings.findChildViewById(inflate1, R.id.title1) != null) {
                                            i = R.id.title2;
                                            if ((TextView) ViewBindings.findChildViewById(inflate1, R.id.title2) != null) {
                                                i = R.id.title3;
                                                if ((TextView) ViewBindings.findChildViewById(inflate1, R.id.title3) != null) {
                                                    int i10 = R.id.title4;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate1, R.id.title4) != null) {
                                                        // The layout root is cast to LinearLayout, so a
                                                        // different root type throws ClassCastException
                                                        // here.
                                                        final LinearLayout root2 = (LinearLayout) inflate1;
                                                        this.binding = new IapDialogBinding(root2, imageButton, textView, iapPackageSelectionView, textView2);
                                                        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                        return root2;
                                                    } else {
                                                        i = i10;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The buy_pro ID sits in i2 and is copied only on failure, since i still holds
                // btnClose at this point.
                i = i2;
            }
        }

        // Example: if packages_view is absent, i holds R.id.packages_view and the message ends
        // with that view's full resource name.
        final String name = inflate1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // dialog width: screen width less a 32 margin
        final int i3 = this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this.requireContext(), 32);
        final Dialog dialog = this.getDialog();
        // getDialog and getWindow can return null, as when the fragment is not shown as a dialog,
        // and sizing is then skipped.
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT, so height follows the content; if dpToPx returns 96 on a
                // 1080 px wide screen, the width is 984.
                window.setLayout(i3, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final IapDialogBinding binding = this.binding;
        // binding is non-null only between onCreateView and onDestroyView; checkNotNull throws if
        // it is used outside that span.
        Intrinsics.checkNotNull(binding);
        final TextView proFeature2Des = binding.proFeature2Des;
        final Object[] args = {this.getString(R.string.app_name)};
        proFeature2Des.setText(this.getResources().getString(R.string.pro_feature_2_des, args));

        final int index = 1;
        final IapDialogBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.btnClose.setOnClickListener(new CloseClickListener(index, this));

        IapDialogBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.buyPro.setOnClickListener(new BuyClickListener(index, this));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> OnViewCreatedCollector.INSTANCE.collect(this, continuation));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held while the fragment lives on; a later
        // onCreateView builds a new binding.
        this.binding = null;
    }

    public static final class Launcher {
        /**
         * Creates a new dialog on each call and shows it under the tag IapDialogFragment, by which
         * findFragmentByTag can locate it.
         */
        public static void show(FragmentManager fm) {
            final IapDialogFragment iapDialogFragment = new IapDialogFragment();
            iapDialogFragment.show(fm, "IapDialogFragment");
        }
    }
}
