/*
 * OkHttp interceptor that rebuilds each request with fixed headers and passes it on.
 */
package interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's plain headers to every backend request: a User-Agent naming the app version and
 * the device, the app version on its own, and JSON as the accepted answer.
 */
public final class HeaderInterceptor implements Interceptor {
    /**
     * Shared by User-Agent and App-Version, so the two always match.
     */
    private static final String APP_VERSION = "0.2.8";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces same-named headers the caller set; User-Agent comes out as
        // "SnapX/0.2.8 (Android <release>; <model>)".
        Request request = chain.request().newBuilder()
                .header("User-Agent", "SnapX/" + APP_VERSION + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")")
                .header("App-Version", APP_VERSION)
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
