/*
 * Click listener for the fifth star button. It sets the rating to 5, which highlights all five
 * stars, hides the animated star and shows btnStar5.
 */
package app.menu.handlers;

import android.view.View;

public final class StarFiveClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public StarFiveClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        thiz.setRating(5);
    }
}
