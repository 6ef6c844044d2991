/*
 * Injection entry point that the activity component is cast to.
 */
package app.splash.inject;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashScreenActivity activity);
}
