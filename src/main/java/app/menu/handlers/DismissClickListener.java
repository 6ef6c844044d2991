/*
 * Click listener for the rating dialog's close button. It dismisses the dialog it was built with.
 */
package app.menu.handlers;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public DismissClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        // Dismissing removes the dialog fragment through its fragment manager. A null dialog has
        // already failed the check above.
        thiz.dismiss();
    }
}
