package app.menu.handlers;

import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.common.lifecycle.ShareUtils;

/**
 * Hands the menu activity to the shared menu action helper on each click.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuActionClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        ShareUtils.shareAppLink(thiz);
    }
}
