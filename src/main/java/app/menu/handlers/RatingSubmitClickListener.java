/*
 * Handles the rating dialog's rate button by branching on the stored rating. Five stars either
 * runs the in-app review path, when the remote flag is on, or saves the rating and opens the store
 * page. Any other positive rating saves it, runs the optional callback and opens a feedback email.
 * Zero or a negative value shows a toast and keeps the dialog open. Every path except the toast
 * ends by dismissing the dialog.
 */
package app.menu.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.downloader.tiktok.nologo.nowatermark.R;

import app.common.lifecycle.ShareUtils;
import app.datastore.AppDataStore;
import app.inappreview.InAppReviewController;
import app.inappreview.ReviewFlowLauncher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingSubmitClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;

    public RatingSubmitClickListener(RatingDialogFragment ratingDialogFragment) {
        this.dialog = ratingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment thiz = dialog;
        int i = RatingDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        int selectedRating = thiz.selectedRating;
        if (selectedRating == 5) {
            if (thiz.remoteConfig == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // Remote config's boolean: "true"/"false" style values from the fetched config, else the
            // default; a missing or non-boolean value counts as false.
            boolean shouldOpenReview = FirebaseRemoteConfig.getInstance().getBoolean("is_in_app_review_enabled");
            if (shouldOpenReview) {
                InAppReviewController inAppReviewController = thiz.inAppReviewController;
                if (inAppReviewController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("inAppReviewController");
                    throw null;
                }
                // The host must be an AppCompatActivity, because the review flow is launched in
                // its lifecycle scope.
                AppCompatActivity host = (AppCompatActivity) thiz.requireActivity();
                AppDataStore reviewRepository = inAppReviewController.getAppDataStore();
                reviewRepository.getClass();
                // Users who have already rated go to the store page. Otherwise the review flow
                // starts in the activity's lifecycle scope and is cancelled if that activity is
                // destroyed.
                if (inAppReviewController.isRated()) {
                    ShareUtils.openStorePage(host);
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewFlowLauncher(inAppReviewController, host));
                }
            } else {
                // The save runs in the activity's scope rather than the dialog's, so dismissing
                // the dialog below does not cancel it. launchWhenStarted suspends it while the
                // activity is stopped.
                LifecycleOwnerKt.getLifecycleScope(thiz.requireActivity()).launchWhenStarted(new SaveRatingLambda(thiz, null));
                // getContext returns InjectableFragment's wrapper, which is a ContextWrapper, so
                // the cast holds. A null value means the fragment is detached, and the store page
                // is skipped.
                Context context = thiz.getContext();
                if (context != null) {
                    ShareUtils.openStorePage((ContextWrapper) context);
                }
            }
        } else if (selectedRating > 0) {
            LifecycleOwnerKt.getLifecycleScope(thiz.requireActivity()).launchWhenStarted(new SaveRatingLambda(thiz, null));
            // This is null when the dialog was shown through RatingDialogLauncher, which clears
            // it.
            Function0<Unit> callback = thiz.onSubmitCallback;
            if (callback != null) {
                callback.invoke();
            }
            Context context2 = thiz.getContext();
            if (context2 != null) {
                ShareUtils.sendFeedbackEmail((ContextWrapper) context2, null);
            }
        } else {
            Toast.makeText(thiz.requireActivity(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show();
            // Returning early skips dismiss, so the user can still pick a star.
            return;
        }
        // Reached by every positive rating.
        thiz.dismiss();
    }
}
