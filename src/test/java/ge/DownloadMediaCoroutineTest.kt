/*
 * Runs DownloadMediaCoroutine end to end under Robolectric against a throwaway local HTTP server,
 * then checks the events it sends and the file it writes. The coroutine is handed the
 * ProducerScope of a callbackFlow, so every DownloadEvent it sends is collected into a list. The
 * test polls until the collecting job ends, idling the main looper between checks. It expects
 * Resumed first, a last Progress whose total is the full body size, and Completed last with the
 * URL and target path. The bytes on disk must equal those served, and no .temp file may be left.
 */
package ge

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import download.DownloadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class DownloadMediaCoroutineTest {

    @Test
    fun downloadsServedFileIntoNamedFile() {
        // The body is 200 000 bytes cycling through 0..250. A chunk that is lost, repeated or
        // written at the wrong offset fails the byte-for-byte check below.
        val body = ByteArray(200_000) { (it % 251).toByte() }
        // Port 0 lets the system pick a free port, which is read back from server.address.port to
        // build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/clip.mp4") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val dir = Files.createTempDirectory("download").toFile()
        try {
            val url = "http://127.0.0.1:${server.address.port}/clip.mp4"
            val events = mutableListOf<DownloadEvent>()
            // Dispatchers.Unconfined runs the collector on this thread up to its first suspension,
            // so the flow is already running when the polling loop starts.
            val job = CoroutineScope(Dispatchers.Unconfined).launch {
                callbackFlow<DownloadEvent> {
                    DownloadMediaCoroutine(this, url, dir.absolutePath, "clip.mp4").invoke()
                }.collect { events += it }
            }
            // Listeners run on the main looper, so it is idled until the download has ended.
            val deadline = System.currentTimeMillis() + 10_000
            // The 10-second deadline keeps a hung download from stalling the test forever; the
            // assertTrue below then fails instead.
            while (!job.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            assertTrue("download ended", job.isCompleted)
            val completed = events.last() as DownloadEvent.Completed
            assertEquals(url, completed.url)
            assertEquals("${dir.absolutePath}/clip.mp4", completed.path)
            assertTrue(events.first() is DownloadEvent.Resumed)
            assertEquals(body.size.toLong(), events.filterIsInstance<DownloadEvent.Progress>().last().progress.totalBytes)
            assertArrayEquals(body, File(dir, "clip.mp4").readBytes())
            assertFalse(File(dir, "clip.mp4.temp").exists())
        } finally {
            server.stop(0)
            dir.deleteRecursively()
        }
    }
}
