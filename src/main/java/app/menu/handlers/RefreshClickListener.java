package app.menu.handlers;

import android.view.View;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

/**
 * Starts a refresh coroutine in the menu view model's scope on each click.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public RefreshClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        int i = MenuActivity.INITIAL_STATE;
        bg.k_2.f(thiz, "this$0");
        MenuViewModel orNull = thiz.getMenuViewModel();
        orNull.getClass();
        // The flag value 3 leaves the context and start mode at their defaults, so only the
        // continuation is passed.
        e.b_2.l(a9.w.c(orNull), null, 0, new RefreshMenuContinuation(orNull, null), 3);
    }
}
