package com.video.downloader.snapx.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.r_2
import e.d_2
import app.component.ys0
import ng.a0_2
import ng.j0_2
import androidx.lifecycle.h_2
import androidx.lifecycle.u_2
import androidx.lifecycle.z0_2

/**
 * Keeps the last clipboard text seen so repeated copies or reads of the same text are ignored, and
 * emits on clipEvents only when that text changes.
 */
class CopiedUrlController(
    private val context: Context
) : h_2 {

    private val clipboardText: j0_2<String?> = r_2.b(null)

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
                clipboard.setPrimaryClip(clip)
                // Re-reads instead of assigning url directly, so the stored value matches what the
                // clipboard actually holds.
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
            clipEvents.m(Unit)
        }

    }

    override fun a(owner: u_2) {
        z0_2.j(owner).g {
            // Short delay before reading the clipboard
            d_2.d(400L)
            refreshFromClipboard()
        }
    }

    override fun b(owner: u_2) {

    }

    override fun e(owner: u_2) {

    }

    override fun f(owner: u_2) {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    private val clipEvents: a0_2<Unit> =
        ys0.b(1, 5)
}
