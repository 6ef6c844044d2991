package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import com.video.downloader.snapx.mission.MissionDialogFragment;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        FragmentManager fm = thiz.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        new MissionDialogFragment().show(fm, null);
    }
}
