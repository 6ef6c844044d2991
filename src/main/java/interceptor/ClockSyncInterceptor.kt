/*
 * OkHttp interceptor adding a millisecond timestamp header from the Kronos clock.
 */
package interceptor

import com.lyft.kronos.KronosClock
import okhttp3.Interceptor
import okhttp3.Response

/** Stamps each request with the NTP-synced time of the app's clock. */
class ClockSyncInterceptor(private val clock: KronosClock) : Interceptor {
    /**
     * header() replaces any timestamp header already on the request instead of adding a second
     * one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("timestamp", clock.getCurrentTimeMs().toString())
                .build()
        )
}
