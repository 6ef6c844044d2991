/*
 * BaseInjectedActivity casts its generated component to this and injects MainActivity once.
 */
package injection;

import com.video.downloader.snapx.ui.MainActivity;

/**
 * Member injector for MainActivity, implemented by the activity component.
 */
public interface AppInjectable {
    void inject(MainActivity mainActivity);
}
