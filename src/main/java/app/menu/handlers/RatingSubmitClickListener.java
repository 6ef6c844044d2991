package app.menu.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.z0_2;

import com.downloader.tiktok.nologo.nowatermark.R;

import data.AppRepository;
import data.ReviewStateQuery;
import review.InAppReviewController;
import review.ReviewFlowLambda;
import util.ActionUtils;
import util.CoroutineUtils;

/**
 * Submit button: five stars leads toward the store, one to four saves the rating and opens
 * feedback, and zero only shows a toast.
 */
public final class RatingSubmitClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public RatingSubmitClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        bg.k_2.f(thiz, "this$0");
        int selectedRating = thiz.selectedRating;
        if (selectedRating == 5) {
            // The injected helper must be set, but the flag itself is read from the global remote
            // config instance.
            if (thiz.remoteConfig == null) {
                bg.k_2.l("remoteConfig");
                throw null;
            }
            fd.j_2 firebaseRemoteConfig = ed.b_2.a().h;
            String str = fd.j_2.c(firebaseRemoteConfig.c, "is_in_app_review_enabled");
            boolean shouldOpenReview = true;
            // A boolean active value wins; otherwise the default value decides, and a missing or
            // non-boolean default counts as false.
            lookup:
            {
                // Example: an active value of "true" keeps the review on; "false" turns it off;
                // anything else falls through to the default value.
                if (str != null) {
                    if (fd.j_2.e.matcher(str).matches()) {
                        firebaseRemoteConfig.a(fd.j_2.b(firebaseRemoteConfig.c), "is_in_app_review_enabled");
                        break lookup;
                    }
                    if (fd.j_2.f.matcher(str).matches()) {
                        firebaseRemoteConfig.a(fd.j_2.b(firebaseRemoteConfig.c), "is_in_app_review_enabled");
                        shouldOpenReview = false;
                        break lookup;
                    }
                }
                String str2 = fd.j_2.c(firebaseRemoteConfig.d, "is_in_app_review_enabled");
                if (str2 == null) {
                    fd.j_2.d("is_in_app_review_enabled", "Boolean");
                    shouldOpenReview = false;
                } else if (!fd.j_2.e.matcher(str2).matches()) {
                    if (!fd.j_2.f.matcher(str2).matches()) {
                        fd.j_2.d("is_in_app_review_enabled", "Boolean");
                    }
                    shouldOpenReview = false;
                }
            }
            if (shouldOpenReview) {
                InAppReviewController inAppReviewController = thiz.inAppReviewController;
                if (inAppReviewController == null) {
                    bg.k_2.l("inAppReviewController");
                    throw null;
                }
                f.h_2 host = (f.h_2) thiz.R();
                AppRepository reviewRepository = inAppReviewController.repository;
                reviewRepository.getClass();
                // This blocks the click thread until the repository query returns.
                if ((Boolean) e.b_2.q(new ReviewStateQuery(reviewRepository, null))) {
                    ActionUtils.openStore(host);
                } else {
                    CoroutineUtils.launch(host, new ReviewFlowLambda(inAppReviewController, host, null));
                }
            } else {
                // With review off, the rating is still saved before the store is opened directly.
                z0_2.j(thiz.q()).g(new SaveRatingLambda(thiz, null));
                Context context = thiz.getContext();
                if (context != null) {
                    ActionUtils.openStore((ContextWrapper) context);
                }
            }
        } else if (selectedRating > 0) {
            z0_2.j(thiz.q()).g(new SaveRatingLambda(thiz, null));
            // The callback fires only for ratings one to four.
            ag.a_2<of.k_2> callback = thiz.onSubmitCallback;
            if (callback != null) {
                callback.j();
            }
            Context context2 = thiz.getContext();
            if (context2 != null) {
                ActionUtils.openFeedback((ContextWrapper) context2, null);
            }
        } else {
            Toast.makeText(thiz.R(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show();
            // The dialog stays open so the user can still pick a star.
            return;
        }
        // Reached for every rating from one to five, so the dialog closes after each submit path.
        thiz.W();
    }
}
