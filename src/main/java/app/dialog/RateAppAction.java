package app.dialog;

import android.content.Context;

import common.IntentUtils;
import compat.CompatActivity;
import core.Unit;
import functions.Function0;
import jvm.Lambda;

/**
 * Opens the given link; with a null link it opens the app's store page instead.
 */
public final class RateAppAction extends Lambda implements Function0 {
    public final Context context;
    public final String url;

    @Override
    public final Object invoke() {
        Context context = this.context;
        String url = this.url;
        if (url == null) {
            // Falls back to the app's store page
            url = "https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark";
        }
        IntentUtils.openUrl(context, url);
        return Unit.INSTANCE;
    }

    /**
     * super(0) marks a lambda that takes no arguments.
     */
    public RateAppAction(CompatActivity activity, String str) {
        super(0);
        this.context = activity;
        this.url = str;
    }
}
