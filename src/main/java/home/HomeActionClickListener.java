/*
 * One listener class for several clicks; the kind set at construction picks the action and what
 * target must be.
 */
package home;

import android.view.View;

import app.menu.handlers.RatingDialogFragment;

/**
 * Shared click listener whose kind picks the action; kind 1 is the rating dialog's first star.
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomeActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((RatingDialogFragment) target).setRating(1);
                return;
            default:
                // Other kinds do nothing.
                return;
        }
    }
}
