/*
 * Backs a mission screen with a non-null data store and a repository, and exposes progressState, a
 * mutable integer state flow that starts at 0, for the screen to observe and update.
 */
package com.video.downloader.snapx.mission;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ge.MissionRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.datastore.AppDataStore;

public final class MissionViewModel extends ViewModel {
    public final AppDataStore dataStore;
    public final MissionRepository repository;
    public final MutableStateFlow<Integer> progressState;

    public MissionViewModel(AppDataStore dataStore, MissionRepository missionRepository) {
        super();
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.repository = missionRepository;
        // The flow starts at 0 before anything writes to it, so a collector always gets a value at
        // once.
        this.progressState = StateFlowKt.MutableStateFlow(0);
    }
}
