/*
 * Bridges a review-info Task to a suspended coroutine by resuming the handed continuation when the
 * task completes.
 */
package app.inappreview

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with the review info, or with null when the request failed. */
class ReviewInfoListener(
    private val continuation: CancellableContinuation<ReviewInfo?>
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed task resumes with null instead of an exception, so callers handle failure as a
        // missing value.
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}
