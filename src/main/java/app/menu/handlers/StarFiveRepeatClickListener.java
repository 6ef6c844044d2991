/*
 * Click listener on the animated star. It sets the rating to 5, the same result as the fifth star
 * button, so the animation hides itself and btnStar5 takes its place.
 */
package app.menu.handlers;

import android.view.View;

public final class StarFiveRepeatClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public StarFiveRepeatClickListener(RatingDialogFragment ratingDialogFragment) {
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
