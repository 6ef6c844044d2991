/*
 * Click listener for the third star. It sets the rating to 3, which highlights indices 0 to 2 and
 * keeps the animated star visible in the fifth slot.
 */
package app.menu.handlers;

import android.view.View;

public final class StarThreeClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public StarThreeClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        thiz.setRating(3);
    }
}
