/*
 * Builds a confirm dialog from the common_dialog layout, with a title, a message, positive and
 * negative buttons and a close icon. Title and message take a string resource id first and a plain
 * string second, and any part left with neither is hidden. The click listeners in this package
 * read positiveAction and negativeAction back from the dialog and dismiss it. onStart widens the
 * window each time the dialog starts.
 */
package app.common.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ac.DensityUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public class ConfirmDialog extends Dialog {

    /**
     * Invoked by DismissClickListener on a positive click; null skips the call.
     */
    public final Function0<Unit> positiveAction;

    /**
     * Invoked by DialogButtonClickListener on a negative click, before the dismiss; null skips the
     * call.
     */
    public final Function0<Unit> negativeAction;

    public ConfirmDialog(Context context, Integer titleRes, Integer messageRes, Integer positiveButtonRes, Integer negativeButtonRes, Function0<Unit> positiveAction, Function0<Unit> negativeAction, int themeResId, String titleText, String messageText, boolean cancelable) {
        super(context, themeResId);
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
        View binding5 = LayoutInflater.from(context).inflate(R.layout.common_dialog, null, false);
        // binding2 always holds the id being looked up, so the exception below names the first
        // view the layout lacks.
        int binding2 = R.id.close;
        ImageView binding3 = (ImageView)ViewBindings.findChildViewById(binding5, binding2);
        if (binding3 != null) {
            binding2 = R.id.message;
            TextView binding4 = (TextView)ViewBindings.findChildViewById(binding5, binding2);
            if (binding4 != null) {
                binding2 = R.id.negative_button;
                TextView binding6 = (TextView)ViewBindings.findChildViewById(binding5, binding2);
                if (binding6 != null) {
                    binding2 = R.id.positive_button;
                    TextView binding7 = (TextView)ViewBindings.findChildViewById(binding5, binding2);
                    if (binding7 != null) {
                        binding2 = R.id.title;
                        TextView binding9 = (TextView)ViewBindings.findChildViewById(binding5, binding2);
                        if (binding9 != null) {
                            binding5 = (ConstraintLayout)binding5;
                            // setTextOrHide hides the title when titleRes is null, and the block
                            // below then shows titleText if one was given, so a resource id wins
                            // over the string.
                            ConfirmDialog.setTextOrHide(binding9, titleRes);
                            if (titleRes == null) {
                                if (titleText != null) {
                                    binding9.setVisibility(0);
                                    binding9.setText(titleText);
                                } else {
                                    binding9.setVisibility(8);
                                }
                            }
                            ConfirmDialog.setTextOrHide(binding4, messageRes);
                            if (messageRes == null) {
                                if (messageText != null) {
                                    binding4.setVisibility(0);
                                    binding4.setText(messageText);
                                } else {
                                    binding4.setVisibility(8);
                                }
                            }
                            // The buttons have no string fallback: a null resource id leaves that
                            // button hidden.
                            ConfirmDialog.setTextOrHide(binding6, negativeButtonRes);
                            ConfirmDialog.setTextOrHide(binding7, positiveButtonRes);
                            DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(this, 0);
                            binding6.setOnClickListener(dialogButtonClickListener);
                            // Whether the positive click also dismisses follows cancelable; the
                            // negative button and the close icon always dismiss.
                            DismissClickListener dismissClickListener = new DismissClickListener(this, cancelable);
                            binding7.setOnClickListener(dismissClickListener);
                            TargetClickListener targetClickListener = new TargetClickListener(0, this);
                            binding3.setOnClickListener(targetClickListener);
                            // The close icon is visible (0) only for a cancelable dialog and gone
                            // (8) otherwise; setCancelable below applies the same flag to back-key
                            // cancelling.
                            int i5 = 8;
                            if (cancelable) {
                                i5 = 0;
                            }
                            binding3.setVisibility(i5);
                            setContentView((View)binding5);
                            setCancelable(cancelable);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = ((View)binding5).getResources().getResourceName(binding2);
        String str2 = "Missing required view with ID: ".concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(str2);
        throw nullPointerException;
    }

    // Each bit of the mask sends the matching argument to its default value
    public ConfirmDialog(Context context, Integer num, Integer num2, Integer num3, Integer num4, Function0 action, Function0 action2, String str, int i) {
        // Bit 128 picks the TransparentDialog theme, else 0; titleText is always null, and
        // cancelable is true only when bit 1024 is set. A mask of 1030 (2|4|1024) drops both ids,
        // so the title is hidden, the message shows str and the dialog is cancelable.
        this(context, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : num2, (i & 8) != 0 ? null : num3, (i & 16) != 0 ? null : num4, (i & 32) != 0 ? null : action, (i & 64) != 0 ? null : action2, (i & 128) != 0 ? R.style.TransparentDialog : 0, null, (i & 512) != 0 ? null : str, (i & 1024) != 0);
    }

    /**
     * A non-null id always makes the view visible (0) with that string; null makes it gone (8).
     */
    public static void setTextOrHide(TextView textView, Integer num) {
        if (num != null) {
            textView.setVisibility(0);
            textView.setText(num.intValue());
            return;
        }
        textView.setVisibility(8);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        int width = display.widthPixels;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Leaves a 32 dp total side margin, with -2 (wrap content) as the height. If dpToPx gives
        // 96 on a 1080-pixel-wide screen, the width is 984.
        width -= DensityUtils.dpToPx(context, 32);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, -2);
        }
    }
}
