package app.common.lifecycle;

import android.view.View;

import bg.Preconditions;

import of.Unit;

import ag.Action;

/**
 * Positive-button handler: runs positiveAction if one is set, then dismisses only when
 * dismissOnClick is true.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final boolean dismissOnClick;

    public DismissClickListener(ConfirmDialog confirmDialog, boolean dismissOnClick) {
        this.dialog = confirmDialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        boolean shouldDismiss = this.dismissOnClick;
        Preconditions.checkNotNullParameter(confirmDialog, "this$0");
        Action<Unit> action = confirmDialog.positiveAction;
        if (action != null) {
            action.invoke();
        }
        // ConfirmDialog passes its cancelable flag here, so a non-cancelable dialog stays open
        // after a positive press.
        if (shouldDismiss) {
            confirmDialog.dismiss();
        }
    }
}
