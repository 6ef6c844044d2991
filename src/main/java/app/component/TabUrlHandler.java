/*
 * Handles a tab request when its response carries a non-empty "tab_url" extra and the context is
 * an Activity that ContextChecks accepts. Handling parses the URL and passes it with the request
 * and response to a TabUrlTask, which runs on the given executor and yields the returned future.
 */
package app.component;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.z_2;

import java.util.concurrent.Executor;

public final class TabUrlHandler implements TabHandler {
    public final Context context;
    public final Executor executor;
    public final TabStore tabStore;
    public final TabRequestFactory tabRequestFactory;

    public TabUrlHandler(Context context, Executor executor, TabStore tabStore, TabRequestFactory tabRequestFactory) {
        this.context = context;
        this.tabStore = tabStore;
        this.executor = executor;
        this.tabRequestFactory = tabRequestFactory;
    }

    @Override
    public final boolean shouldHandle(TabRequest tabRequest, TabResponse tabResponse) {
        // Both conditions must hold; a non-Activity context or one ContextChecks rejects is never
        // handled, whatever the response carries.
        if (this.context instanceof Activity && ContextChecks.isSupported(this.context)) {
            String string = null;
            try {
                // Any exception while reading the extras leaves the string null, and
                // TextUtils.isEmpty treats null and "" alike, so such a response is declined.
                string = tabResponse.extras.getString("tab_url");
            } catch (Exception ignored) {
            }
            return !TextUtils.isEmpty(string);
        }
        return false;
    }

    @Override
    public final ResultFuture handle(TabRequest tabRequest, TabResponse tabResponse) {
        String string = null;
        try {
            string = tabResponse.extras.getString("tab_url");
        } catch (Exception ignored) {
        }
        // A null URL is passed on as a null Uri rather than parsed; an empty string still reaches
        // Uri.parse here, since handle does not check it again.
        Uri uri = string != null ? Uri.parse(string) : null;
        ResultFuture start = z_2.F(null);
        // The task receives this handler, the Uri, the request and the response, and the executor
        // given to the constructor is passed along with it.
        return z_2.K(start, new TabUrlTask(this, uri, tabRequest, tabResponse), this.executor);
    }
}
