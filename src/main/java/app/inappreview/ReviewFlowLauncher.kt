package app.inappreview

import android.content.Intent
import android.util.Log
import app.base.HostActivity
import app.common.lifecycle.ShareUtils
import app.datastore.AppDataStore
import app.datastore.SetRated
import app.logging.Logger
import app.review.RequestReviewTask
import app.review.ReviewClient
import app.review.ReviewRequestInfo
import app.review.ReviewResultReceiver
import app.review.ReviewService
import app.review.ReviewUnavailableException
import app.review.service.BindServiceRunnable
import app.review.service.PlayLogger
import app.review.service.RemoveSourceListener
import app.review.service.ServiceConnector
import app.storage.LogInitializer
import app.tasks.PendingTask
import app.tasks.TaskFactory
import app.tasks.TaskSource
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Requests review info, shows the review flow and stores whether it was launched.
class ReviewFlowLauncher(
    val controller: InAppReviewController,
    val activity: HostActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reviewInfo: ReviewRequestInfo? = suspendCancellableCoroutine { continuation ->
            val service: ReviewService = controller.reviewClient.service
            val logger: PlayLogger = ReviewService.LOGGER
            logger.log("requestInAppReview (%s)", service.packageName)
            val task: PendingTask<ReviewRequestInfo>
            // Without a service connection the request fails at once and nothing is bound.
            if (service.connection == null) {
                val objArr = arrayOf<Any?>()
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", objArr))
                }
                task = TaskFactory.failed(ReviewUnavailableException())
            } else {
                val source = TaskSource<ReviewRequestInfo>()
                val connection: ServiceConnector = service.connection
                val request = RequestReviewTask(service, source, source)
                // The source is registered before binding. Its listener removes it from
                // pendingSources once the task completes.
                synchronized(connection.lock) {
                    connection.pendingSources.add(source)
                    source.task.addListener(RemoveSourceListener(connection, source))
                }
                synchronized(connection.lock) {
                    // The counter goes up on every request; a previous value above zero only adds
                    // a debug log here.
                    if (connection.connectionCount.getAndIncrement() > 0) {
                        val connectionLogger: PlayLogger = connection.logger
                        val objArr2 = arrayOf<Any?>()
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", PlayLogger.format(connectionLogger.prefix, "Already connected to the service.", objArr2))
                        }
                    }
                }
                // Binding and the review request are posted to the connection's handler rather
                // than run on the caller.
                connection.getHandler().post(BindServiceRunnable(connection, source, request))
                task = source.task
            }
            task.addListener(ReviewInfoListener(continuation))
        }
        // Without review info the store page opens instead, and the rated flag is left unchanged.
        if (reviewInfo == null) {
            ShareUtils.openStorePage(this.activity)
            return
        }

        val launched: Boolean = suspendCancellableCoroutine { continuation ->
            val client: ReviewClient = controller.reviewClient
            val task: PendingTask<Void>
            // When the flow is to be skipped, no activity starts and the task is already completed
            // with null.
            if (reviewInfo.shouldSkipFlow()) {
                task = TaskFactory.completed(null)
            } else {
                val intent = Intent(this.activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent())
                intent.putExtra("window_flags", this.activity.window.decorView.windowSystemUiVisibility)
                val source = TaskSource<Void>()
                // Results reach this source through a receiver bound to the client's handler; the
                // wait below ends when its task completes.
                intent.putExtra("result_receiver", ReviewResultReceiver(client.handler, source))
                this.activity.startActivity(intent)
                task = source.task
            }
            task.addListener(ReviewResultListener(continuation))
        }

        val dataStore: AppDataStore = this.controller.appDataStore
        // The launched result is stored whether the flow was shown or skipped.
        LogInitializer.edit(dataStore.getDataStore(), SetRated(launched, null))
        val message = "launchReviewFlow: " + launched
        Logger.INSTANCE.debug(message)
    }
}
