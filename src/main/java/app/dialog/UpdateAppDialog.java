/*
 * Update prompt that configures the shared confirm dialog with the update label, the transparent
 * style, and a RateAppAction that opens the given URL or the store page.
 */
package app.dialog;

import com.downloader.tiktok.nologo.nowatermark.R;

import app.common.lifecycle.ConfirmDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class UpdateAppDialog extends ConfirmDialog {
    public UpdateAppDialog(AppCompatActivity activity, String str, String str2, String str3, boolean z5) {
        // When z5 is false, the cw_late label is passed as null, so no second-choice label is set;
        // str, str2 and str3 go to the action and the confirm dialog unchanged.
        super(activity, null, null, R.string.cw_update, !z5 ? null : Integer.valueOf(R.string.cw_late), new RateAppAction(activity, str), null, R.style.TransparentDialog, str2, str3, z5);
    }
}
