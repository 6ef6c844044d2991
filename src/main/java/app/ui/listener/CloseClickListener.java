/*
 * Click handler that dismisses the dialog fragment it was built with; onClick ignores the clicked
 * view, and kind does not change what it does.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close button of a dialog fragment: dismisses the dialog. kind tells which dialog's button it
 * serves (1 = the Pro purchase dialog).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;

    public CloseClickListener(int kind, DialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss is called on every click, so a second tap reaches an already closed dialog.
        dialog.dismiss();
    }
}
