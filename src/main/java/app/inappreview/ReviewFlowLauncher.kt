package app.inappreview

import androidx.appcompat.app.AppCompatActivity
import app.common.lifecycle.ShareUtils
import app.datastore.setRated
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

// Requests review info, shows the review flow and stores whether it was launched.
class ReviewFlowLauncher(
    val controller: InAppReviewController,
    val activity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reviewInfo: ReviewInfo? = suspendCancellableCoroutine { continuation ->
            // Without the Play Store service the request fails, and the listener resumes with null.
            val task = controller.reviewManager.requestReviewFlow()
            task.addOnCompleteListener(ReviewInfoListener(continuation))
        }
        // Without review info the store page opens instead, and the rated flag is left unchanged.
        if (reviewInfo == null) {
            ShareUtils.openStorePage(this.activity)
            return
        }

        val launched: Boolean = suspendCancellableCoroutine { continuation ->
            // The review sheet runs in Play's own activity; the wait below ends when its task
            // completes, whether the flow was shown or skipped.
            val task = controller.reviewManager.launchReviewFlow(this.activity, reviewInfo)
            task.addOnCompleteListener(ReviewResultListener(continuation))
        }

        val dataStore = this.controller.appDataStore
        // The launched result is stored whether the flow was shown or skipped.
        dataStore.setRated(launched)
        val message = "launchReviewFlow: " + launched
        Timber.d(message)
    }
}
