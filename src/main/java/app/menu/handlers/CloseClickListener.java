/*
 * Click listener that closes the menu screen by finishing the activity it was built with.
 */
package app.menu.handlers;

import android.app.Activity;
import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public CloseClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity thiz = activity;
        // Throws if the captured activity is null, so finish is never called on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        thiz.finish();
    }
}
