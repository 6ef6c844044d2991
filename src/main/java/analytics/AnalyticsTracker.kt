/*
 * Logs each event name at info level under the Analytics tag.
 */
package analytics

import timber.log.Timber

/**
 * The app's analytics events: each call records one named event.
 */
object AnalyticsTracker {
    fun logEvent(event: String) {
        Timber.tag("Analytics").i(event)
    }
}
