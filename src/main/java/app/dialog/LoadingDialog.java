/*
 * A bare dialog in the transparent style whose whole content is a progress bar inflated from the
 * loading layout.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(AppCompatActivity context) {
        super(context, R.style.TransparentDialog);
        // Inflated with no parent, so the root's own layout parameters are not applied against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a ProgressBar, or this cast fails.
        setContentView((ProgressBar) view);
    }
}
