/*
 * Click listener that shows an AppDialogFragment of kind IMMUNITY from the menu activity. It
 * passes the kind and the activity's support fragment manager to AppDialogFragment.Launcher.show.
 */
package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class ShowImmunityClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ShowImmunityClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        int i2 = AppDialogFragment.DEFAULT_VALUE;
        // This kind value is the only difference from the introduction listener, which passes
        // INTRODUCTION to the same launcher.
        AppDialogFragment.Kind.Immunity pendingFragment = AppDialogFragment.Kind.IMMUNITY;
        FragmentManager fm = thiz.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        AppDialogFragment.Launcher.show(pendingFragment, fm);
    }
}
