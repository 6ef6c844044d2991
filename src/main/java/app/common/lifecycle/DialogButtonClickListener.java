/*
 * Handles one button click for one of two dialogs, picked by type. Type 0 runs the ConfirmDialog's
 * negative action (if set) and dismisses it; any other type calls the
 * DownloadOrUpgradeDialogFragment's onUpgrade and dismisses that fragment.
 */
package app.common.lifecycle;

import android.view.View;

import app.dialog.DownloadOrUpgradeDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as OnCreateContextMenuListener, which both Dialog and Fragment implement. onClick
     * casts it by type, so an owner that does not match its type throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener owner;

    public DialogButtonClickListener(View.OnCreateContextMenuListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.owner;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Function0<Unit> action = confirmDialog.negativeAction;
                if (action != null) {
                    action.invoke();
                }
                confirmDialog.dismiss();
                break;
            default:
                DownloadOrUpgradeDialogFragment downloadOrUpgradeDialogFragment = (DownloadOrUpgradeDialogFragment) this.owner;
                int i = DownloadOrUpgradeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(downloadOrUpgradeDialogFragment, "this$0");
                downloadOrUpgradeDialogFragment.onUpgrade.invoke();
                downloadOrUpgradeDialogFragment.dismiss();
                break;
        }
    }
}
