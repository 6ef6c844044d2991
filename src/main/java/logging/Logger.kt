/*
 * Sends errors to Timber at error priority.
 */
package logging

import timber.log.Timber

/**
 * The app's error log: errors go to Timber, whose planted trees (Crashlytics) record them.
 */
class Logger {

    fun error(throwable: Throwable?) {
        Timber.e(throwable)
    }

    companion object {
        @JvmField
        val DEFAULT = Logger()
    }
}
