/*
 * Click listener that opens the IapDialogFragment from the menu activity. Once the activity and
 * its support fragment manager pass their null checks, the manager is handed to
 * IapDialogFragment.Launcher.show.
 */
package app.menu.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.iap.coroutines.IapDialogFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public ShowDialogClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
        FragmentManager fm = thiz.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        IapDialogFragment.Launcher.show(fm);
    }
}
