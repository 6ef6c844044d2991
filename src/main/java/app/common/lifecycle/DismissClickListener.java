/*
 * Handles the ConfirmDialog positive button: it runs positiveAction when set, then dismisses the
 * dialog only if dismissOnClick is true.
 */
package app.common.lifecycle;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    /**
     * ConfirmDialog passes its cancelable flag here, so a non-cancelable dialog stays open after a
     * positive click.
     */
    public final boolean dismissOnClick;

    public DismissClickListener(ConfirmDialog confirmDialog, boolean dismissOnClick) {
        this.dialog = confirmDialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        boolean shouldDismiss = this.dismissOnClick;
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        Function0<Unit> action = confirmDialog.positiveAction;
        if (action != null) {
            action.invoke();
        }
        if (shouldDismiss) {
            confirmDialog.dismiss();
        }
    }
}
