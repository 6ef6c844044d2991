/*
 * Starts a file download on a shared thread pool and reports its lifecycle as DownloadEvent values
 * through a producer channel. The task gets its listeners and an id derived from an MD5 of its
 * URL, directory and file name. It is then registered in the manager's task map and submitted as a
 * DownloadRunnable. A Resumed event is sent right after submission. DownloadMediaListener later
 * sends Completed or Failed and closes the producer, which releases awaitClose; if the collector
 * closes first, awaitClose cancels the task instead.
 */
package ge

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.core.ThreadPool
import logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.downloader.internal.DownloadManager
import com.downloader.internal.DownloadRunnable
import download.DownloadEvent
import com.downloader.request.DownloadTask
import com.downloader.request.DownloadTaskInfo

class DownloadMediaCoroutine(
    private val producer: ProducerScope<DownloadEvent>,
    private val url: String,
    private val saveDir: String,
    private val fileName: String
) {

    suspend fun invoke() {

        val downloadTaskInfo = DownloadTaskInfo(url, saveDir, fileName)

        val downloadTask = DownloadTask(downloadTaskInfo)

        // Each listener slot gets its own DownloadProgressListener instance, all bound to the same
        // producer, task and URL.
        downloadTask.startOrResumeListener = DownloadProgressListener(producer, downloadTask, url)

        downloadTask.pauseListener = DownloadProgressListener(producer, downloadTask, url)

        downloadTask.cancelListener = DownloadProgressListener(producer, downloadTask, url)

        downloadTask.progressListener = DownloadProgressListener(producer, downloadTask, url)

        // This listener closes the producer on completion or error, and that close is what lets
        // awaitClose below return.
        downloadTask.downloadListener = DownloadMediaListener(producer, downloadTask, url, saveDir, fileName)

        // The task id is the hash code of the hex MD5 of "url/dir/file"
        val seedBuilder = StringBuilder()
        seedBuilder.append(downloadTask.url)
        seedBuilder.append(File.separator)
        seedBuilder.append(downloadTask.dirPath)
        seedBuilder.append(File.separator)
        seedBuilder.append(downloadTask.fileName)
        val seed: String = seedBuilder.toString()

        val digest: ByteArray
        try {
            val md5 = MessageDigest.getInstance("MD5")
            digest = md5.digest(seed.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }

        // Each byte is masked to 0..255 and padded to two hex digits, e.g. byte 0x0A gives "0a"
        // rather than "a", so the 16-byte digest always yields 32 characters.
        val hash = StringBuilder(digest.size * 2)
        for (d in digest) {
            val i = d.toInt() and 0xFF
            if (i < 0x10) {
                hash.append('0')
            }
            hash.append(Integer.toHexString(i))
        }
        // The same url, dir and file always give the same id, but folding 32 hex chars into a
        // 32-bit String hash means different triples can share one.
        downloadTask.downloadId = hash.toString().hashCode()

        val downloadManager = DownloadManager.getInstance()

        // Registered under its id before submission; a later task with the same id replaces this
        // entry.
        downloadManager.tasks[downloadTask.downloadId] = downloadTask
        downloadTask.status = 1
        // incrementAndGet gives each task a sequence number one higher than the previous task
        // registered with this manager.
        downloadTask.sequenceNumber = downloadManager.counter.incrementAndGet()

        val future = ThreadPool.instance().executorSupplier.executor.submit(DownloadRunnable(downloadTask))
        downloadTask.future = future

        // trySend does not suspend, and its result is ignored, so the event is dropped if the
        // channel cannot accept it.
        producer.trySend(DownloadEvent.Resumed(url, downloadTask.downloadId.toLong()))

        // Suspends until the producer is closed by the listener or the collector, then runs cancel
        // on the task.
        producer.awaitClose(downloadTask::cancel)
    }

}

/**
 * Turns the download's two terminal callbacks into Failed or Completed events, each followed by
 * closing the producer.
 */
class DownloadMediaListener(
    private val producer: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String,
    private val saveDir: String,
    private val fileName: String
) : OnDownloadListener {

    override fun onError(downloadResult: Error?) {

        val failedEvent = DownloadEvent.Failed(task.downloadId.toLong(), url, downloadResult)

        producer.trySend(failedEvent)

        // The message is null when downloadResult is null, and the Throwable exists only to carry
        // it into the logger.
        val t: Throwable? = Throwable(downloadResult?.serverErrorMessage)
        Logger.DEFAULT.error(t)
        producer.close()
    }

    override fun onDownloadComplete() {

        // Joined with "/", not File.separator as in the id seed, so the path is built exactly as
        // saveDir plus slash plus fileName.
        val filePath = "$saveDir/$fileName"

        val completedEvent = DownloadEvent.Completed(task.downloadId.toLong(), url, filePath)

        producer.trySend(completedEvent)

        producer.close()
    }
}
