package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.iap.coroutines.IapDialogFragment;

/**
 * Shows the in-app purchase dialog through its launcher, using the menu activity's support
 * fragment manager.
 */
public final class ShowDialogClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ShowDialogClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        int i = MenuActivity.INITIAL_STATE;
        bg.k_2.f(thiz, "this$0");
        int i2 = IapDialogFragment.DEFAULT_VALUE;
        FragmentManager fm = thiz.getSupportFragmentManager();
        bg.k_2.e(fm, "supportFragmentManager");
        IapDialogFragment.Launcher.show(fm);
    }
}
