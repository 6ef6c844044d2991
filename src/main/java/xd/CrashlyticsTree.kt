/*
 * Timber tree forwarding warnings and errors to Crashlytics.
 */
package xd

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree for release logging: warnings and errors become Crashlytics breadcrumbs, and their
 * throwables are recorded as non-fatal exceptions.
 */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE, DEBUG and INFO are dropped; WARN, ERROR and ASSERT pass.
        if (priority < Log.WARN) return
        // With a tag the breadcrumb reads like "Net: timeout".
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        if (t != null) crashlytics.recordException(t)
    }
}
