/*
 * Kotlin no-argument function that opens a URL through the shared helper, using the app's store
 * page when no URL was given. UpdateAppDialog passes it as an action, so the URL is chosen at
 * construction and opened each time the action is invoked.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.common.lifecycle.ShareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final String url;

    @Override
    public final Unit invoke() {
        Context context = this.context;
        String url = this.url;
        if (url == null) {
            // Falls back to the app's store page
            url = "https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark";
        }
        ShareUtils.openUrl(context, url);
        // Kotlin requires a Unit return from a Function0 of Unit, even though the value is never
        // used.
        return Unit.INSTANCE;
    }

    public RateAppAction(AppCompatActivity activity, String str) {
        // The argument 0 is the lambda's arity, matching Function0.
        super(0);
        this.context = activity;
        this.url = str;
    }
}
