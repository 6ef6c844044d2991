/*
 * Click listener for the fourth star. It sets the rating to 4, which highlights indices 0 to 3 and
 * keeps the animated star visible in the fifth slot.
 */
package app.menu.handlers;

import android.view.View;

public final class StarFourClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public StarFourClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        thiz.setRating(4);
    }
}
