/*
 * Native ad controller that adds nothing to NativeAdsController except null checks on three of its
 * constructor arguments.
 */
package com.video.downloader.snapx.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.remoteconfig.RemoteConfigReader;

import analytics.VerifyAdWorkedTracker;

import app.datastore.AppDataStore;

public final class HomeAppNativeAdsController extends NativeAdsController {
    public HomeAppNativeAdsController(Context context, AppDataStore dataStore, RemoteConfigReader remoteConfigDataSource, VerifyAdWorkedTracker verifyAdWorkedTracker) {
        super(context, dataStore, remoteConfigDataSource, verifyAdWorkedTracker);
        // These checks run only after super has taken the arguments, and context is left
        // unchecked.
        Intrinsics.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
    }
}
