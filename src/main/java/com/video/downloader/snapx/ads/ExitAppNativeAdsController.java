package com.video.downloader.snapx.ads;

import android.content.Context;

import bg.k_2;

import app.remoteconfig.RemoteConfigReader;

import qe.AnalyticsTracker2;

import app.datastore.AppDataStore;

public final class ExitAppNativeAdsController extends NativeAdsController {
    /**
     * The null checks run only after the superclass constructor has already received the same
     * arguments.
     */
    public ExitAppNativeAdsController(Context context, AppDataStore dataStore, RemoteConfigReader remoteConfigDataSource, AnalyticsTracker2 verifyAdWorkedTracker) {
        super(context, dataStore, remoteConfigDataSource, verifyAdWorkedTracker);
        k_2.f(remoteConfigDataSource, "remoteConfigDataSource");
        k_2.f(dataStore, "dataStore");
        k_2.f(verifyAdWorkedTracker, "verifyAdWorkedTracker");
    }
}
