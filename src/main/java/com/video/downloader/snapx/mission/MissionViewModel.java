package com.video.downloader.snapx.mission;

import androidx.lifecycle.ViewModel;

import bg.Intrinsics;

import ge.MissionRepository;

import ng.MutableStateFlow;

import app.datastore.AppDataStore;

/**
 * Holds the data store, the mission repository and a progress state flow that starts at 0. Only
 * the data store is checked for null.
 */
public final class MissionViewModel extends ViewModel {
    public final AppDataStore dataStore;
    public final MissionRepository repository;
    public final MutableStateFlow progressState;

    public MissionViewModel(AppDataStore dataStore, MissionRepository missionRepository) {
        super();
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.repository = missionRepository;
        // Progress state starts at 0 before any mission data has been loaded.
        this.progressState = androidx.activity.r_2.b(0);
    }
}
