/*
 * Bridges the review flow's Task to a coroutine waiting on its continuation.
 */
package app.inappreview

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with whether the review flow completed successfully. */
class ReviewResultListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Failure resumes with false, never with an exception.
        continuation.resume(task.isSuccessful)
    }
}
