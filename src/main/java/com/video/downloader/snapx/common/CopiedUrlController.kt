package com.video.downloader.snapx.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Keeps the last clipboard text seen so repeated copies or reads of the same text are ignored, and
 * emits on clipEvents only when that text changes.
 */
class CopiedUrlController(
    private val context: Context
) : DefaultLifecycleObserver {

    private val clipboardText: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Returns the latest known clipboard text, or null when the clipboard service is unavailable;
     * null or empty input leaves the clipboard untouched.
     */
    fun copyUrl(url: String?): String? {
        if (!url.isNullOrEmpty()) {
            // Skips rewriting the clipboard when the same URL is already held, so no duplicate
            // event is emitted.
            if (url != clipboardText.value) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as? ClipboardManager
                    ?: return null
                val clip = ClipData.newPlainText("", url)
                // The link is known before it is written, so the app's own write emits no event;
                // the re-read still keeps the stored value to what the clipboard actually holds.
                clipboardText.value = url
                clipboard.setPrimaryClip(clip)
                refreshFromClipboard()
            }
        }
        return clipboardText.value
    }

    fun refreshFromClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as? ClipboardManager
            ?: return
        // Only the first clip item is read; an empty or non-text clip gives null and keeps the
        // previous value.
        val text = clipboard.primaryClip
            ?.getItemAt(0)
            ?.text
            ?.toString()

        if (text != null && text != clipboardText.value) {
            clipboardText.value = text
            clipEvents.tryEmit(Unit)
        }

    }

    /**
     * Hands each newly copied link to the home screen's view model, which parses it without
     * forcing (a link that already failed once is not parsed again).
     */
    suspend fun collect(collector: Fragment) {
        val viewModel = ViewModelProvider(collector)[HomeViewModel::class.java]
        clipEvents.collect {
            clipboardText.value?.let { viewModel.parseUrl(it, false) }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // Short delay before reading the clipboard
            delay(400L)
            refreshFromClipboard()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    val clipEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = 1)
}
