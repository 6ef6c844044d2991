/*
 * Listener holding an index and an untyped target; onClick treats the target as the
 * download-or-upgrade dialog.
 */
package listeners;

import android.view.View;

import app.dialog.DownloadOrUpgradeDialogFragment;

/**
 * Click on the "download with ads" choice of DownloadOrUpgradeDialogFragment (index 1): runs the
 * download action, then closes the dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must be a DownloadOrUpgradeDialogFragment, or the cast throws.
        DownloadOrUpgradeDialogFragment dialog = (DownloadOrUpgradeDialogFragment) this.target;
        dialog.onDownload.invoke();
        // Dismissed only after the download action has run.
        dialog.dismiss();
    }
}
