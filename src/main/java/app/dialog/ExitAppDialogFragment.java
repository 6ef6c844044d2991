/*
 * Confirmation dialog shown when the user tries to leave the app, built on the Hilt-injected base
 * class. onCreateView finds every required child view or throws, onStart sizes the window, and
 * onViewCreated fills the message, wires three buttons and starts a block tied to the started
 * lifecycle. The close icon dismisses the dialog, the negative button dismisses it and posts the
 * "close_app" result, and the positive button dismisses it and opens the rating dialog. The layout
 * also holds a native ad view.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import ac.DensityUtils;
import app.common.lifecycle.ActivityExtKt;
import com.downloader.tiktok.nologo.nowatermark.databinding.ExitAppDialogBinding;

public final class ExitAppDialogFragment extends BaseInjectedDialogFragment
{

  public ExitAppDialogBinding binding;
  public ExitAppNativeAdsController nativeAdsController;
  public static final int DEFAULT_FLAGS=0;

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
  {
        View inflate=layoutInflater.inflate(R.layout.dialog_fragment_confirm_exit_app,viewGroup,false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int i = R.id.close;
        // Each lookup runs only if the previous one succeeded, and i is updated first, so the
        // exception names the first view that is missing.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
        if (imageView != null) {
      i = R.id.message;
      TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.message);
          if (textView != null) {
        i = R.id.native_ad_view;
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) ViewBindings.findChildViewById(inflate, R.id.native_ad_view);
              if (snaptikNativeAdView != null) {
            i = R.id.negative_button;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.negative_button);
                if (textView2 != null) {
              i = R.id.positive_button;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.positive_button);
                  if (textView3 != null) {
                i = R.id.title;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                      if (textView4 != null) {
                          ConstraintLayout constraintLayout=(ConstraintLayout) inflate;
                          // The binding is assigned only once all six views are found, so
                          // onViewCreated can read it without a null check.
                          this.binding = new ExitAppDialogBinding(constraintLayout, imageView, textView, snaptikNativeAdView, textView2, textView3);
                          return constraintLayout;
                      }
                  }
              }
          }
      }
        }
    String name=inflate.getResources().getResourceName(i);
    // Throws rather than returning null, so a layout missing any of these ids stops the dialog
    // before the view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public final void onStart()
  {
        super.onStart();
        // Dialog spans the screen width minus a 32dp margin
        int dpToPx = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(requireContext(), 32);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dpToPx, -2);
                return;
            }
        }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
        // The app name is passed as the format argument of the message string, so translations
        // only need to place the placeholder.
        this.binding.message.setText(this.getResources().getString(R.string.popup_rating_or_exit_app_message,getString(R.string.app_name)));
        this.binding.close.setOnClickListener(new ActionClickListener(0,this));
        this.binding.negativeButton.setOnClickListener(new CloseAppClickListener(this));
        this.binding.positiveButton.setOnClickListener(new ExitRateClickListener(this));

        // The block is given this fragment and launched through the lifecycle helper so that it
        // runs while the fragment is at least started.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this,new ExitAppStartedBlock(this,null));
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
        super.onCreate(bundle);
        // Must run in onCreate, before DialogFragment creates its dialog, for the transparent
        // style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
  }

}
