package xd

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Timber tree that hands log lines and errors to Crashlytics. */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)
        if (t != null) crashlytics.recordException(t)
    }
}
