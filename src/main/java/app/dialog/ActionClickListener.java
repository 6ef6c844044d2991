/*
 * Routes a click to one of three actions chosen by an integer kind, casting the stored target to
 * the type that kind expects. Kind 0 dismisses an exit dialog, kind 1 clears input through
 * home-screen callbacks, and every other value finishes a recommendation activity.
 */
package app.dialog;

import android.view.View;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target must match the kind: a mismatched pair fails with a ClassCastException at the
        // cast, not at construction.
        switch (kind){
            case 0: {
                ExitAppDialogFragment fragment = (ExitAppDialogFragment) target;
                int i = ExitAppDialogFragment.DEFAULT_FLAGS;
                fragment.dismiss();
                return;
            }
            case 1: {
                ((HomeEpoxyController.Callbacks) target).onClearInput();
                return;
            }
            default:{
                RecommendationActivity recommendationActivity= (RecommendationActivity) target;
                int flags= RecommendationActivity.NO_TYPE;
                recommendationActivity.finish();
                return;
            }
        }
    }

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
