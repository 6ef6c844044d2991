/*
 * Singleton whose static initializer loads the native library "config", which must happen before
 * the native getSecretKey can be called.
 */
package com.video.downloader.snapx.data.local.ndk;

public final class ConfigurationsLibHelper {
    public static final ConfigurationsLibHelper INSTANCE;

    static {
        ConfigurationsLibHelper configurationsLibHelper = new ConfigurationsLibHelper();
        INSTANCE = configurationsLibHelper;
        // If this load fails, class initialization fails and INSTANCE can't be used.
        System.loadLibrary("config");
    }

    public final native String getSecretKey();
}
