/*
 * Declares the call that fills a SnaptikApplication's injected fields.
 */
package app.di;

import com.video.downloader.snapx.SnaptikApplication;

public interface ApplicationInjector {
    void inject(SnaptikApplication snaptikApplication);
}
