package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import dialog.MenuDialogFragment;

/**
 * Opens a new menu dialog on each click, with no tag, so repeated taps can stack copies.
 */
public final class OpenDialogClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public OpenDialogClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        int i = MenuActivity.INITIAL_STATE;
        bg.k_2.f(thiz, "this$0");
        int i2 = MenuDialogFragment.DEFAULT_VALUE;
        FragmentManager fm = thiz.getSupportFragmentManager();
        bg.k_2.e(fm, "supportFragmentManager");
        new MenuDialogFragment().c0(fm, null);
    }
}
