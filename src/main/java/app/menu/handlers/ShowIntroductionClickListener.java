package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

/**
 * Shows the shared app dialog in its introduction form, using the menu activity's support fragment
 * manager.
 */
public final class ShowIntroductionClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ShowIntroductionClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        int i = MenuActivity.INITIAL_STATE;
        bg.k_2.f(thiz, "this$0");
        int i2 = AppDialogFragment.DEFAULT_VALUE;
        AppDialogFragment.Kind.Introduction localFragment = AppDialogFragment.Kind.INTRODUCTION;
        FragmentManager fm = thiz.getSupportFragmentManager();
        bg.k_2.e(fm, "supportFragmentManager");
        AppDialogFragment.Launcher.show(localFragment, fm);
    }
}
