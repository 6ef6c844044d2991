package app.menu.handlers;

import com.video.downloader.snapx.ui.menu.MenuActivity;

/**
 * Injection entry point that fills the menu activity's injected fields.
 */
public interface MenuActivityInjectable {
    void inject(MenuActivity menuActivity);
}
