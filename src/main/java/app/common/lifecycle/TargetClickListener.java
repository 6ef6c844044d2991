/*
 * Routes one click by kind: 0 dismisses a ConfirmDialog (its close icon) and 1 dismisses an
 * IapDialogFragment. Any other kind passes the current text of an InputDownloadView's
 * downloadUrlInput field to its pasteButtonClickListener when one is set.
 */
package app.common.lifecycle;

import android.view.View;

import app.iap.coroutines.IapDialogFragment;

import app.ui.download.InputDownloadView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TargetClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to the type that kind names at click time; a target of another type throws
     * ClassCastException.
     */
    public final Object target;

    public TargetClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                break;
            case 1:
                IapDialogFragment iapDialogFragment = (IapDialogFragment) this.target;
                int i2 = IapDialogFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(iapDialogFragment, "this$0");
                iapDialogFragment.dismiss();
                break;
            default:
                InputDownloadView inputDownloadView = (InputDownloadView) this.target;
                Intrinsics.checkNotNullParameter(inputDownloadView, "this$0");
                // A null listener makes the click do nothing.
                Function1 mediaSourceListener = inputDownloadView.pasteButtonClickListener;
                if (mediaSourceListener != null) {
                    // The text is read at click time, not when the listener was built.
                    mediaSourceListener.invoke(inputDownloadView.binding.downloadUrlInput.getText().toString());
                    break;
                }
                break;
        }
    }
}
