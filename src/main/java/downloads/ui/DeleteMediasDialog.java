/*
 * Confirmation dialog for removing all downloaded media. It fills ConfirmDialog with the
 * delete-medias title and message and the Delete and Cancel labels, and runs the given
 * DeleteAllMediasAction only when confirmed.
 */
package downloads.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.downloader.tiktok.nologo.nowatermark.R;

import app.common.lifecycle.ConfirmDialog;

public final class DeleteMediasDialog extends ConfirmDialog {

    public DeleteMediasDialog(@NonNull Context context, @NonNull DeleteAllMediasAction deleteAllMediasAction) {
        super(
            context, Integer.valueOf(R.string.confirm_delete_medias_dialog_title),
            Integer.valueOf(R.string.confirm_delete_medias_dialog_message),
            Integer.valueOf(R.string.cw_delete), Integer.valueOf(R.string.cw_cancel),
            deleteAllMediasAction, null, null, 1920
        );
    }
}
