package app.menu.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

/**
 * One listener type serves two hosts; the action value picks the branch, and that branch casts
 * host to its own activity type.
 */
public final class MenuNavigationClickListener implements View.OnClickListener {
    public final int action;

    public final AppCompatActivity host;

    public MenuNavigationClickListener(AppCompatActivity mainActivity, int attr) {
        action = attr;
        host = mainActivity;
    }

    // Action 0 opens the rating dialog from the menu; any other value goes back in the media viewer.
    @Override
    public final void onClick(View view) {
        // Action 0 needs a MenuActivity host; any other value needs a MediaViewerActivity host, or
        // the cast throws ClassCastException.
        switch (action) {
            case 0: {
                {
                    MenuActivity thiz = (MenuActivity) host;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
                    int i2 = RatingDialogFragment.DEFAULT_VALUE;
                    FragmentManager fm = thiz.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                    RatingDialogFragment.RatingDialogLauncher.show(fm);
                    return;
                }
            }
            default: {
                {
                    MediaViewerActivity thiz = (MediaViewerActivity) host;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thiz, "this$0");
                    thiz.onBackPressed();
                    return;
                }
            }
        }
    }
}
