/*
 * Shows the mission dialog and starts its work once the view exists. onViewCreated takes the
 * device's Android id as the referrer and launches ReferrerNumberCoroutine in the view model's
 * scope and MissionDialogCoroutine in the view lifecycle's scope. It also wires the share button:
 * a click opens a chooser with the store link, then launches ShareButtonCoroutine in the view
 * model scope. onCreateView must set binding before onViewCreated reads it.
 */
package com.video.downloader.snapx.mission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.downloader.tiktok.nologo.nowatermark.databinding.DialogFragmentMissionBinding;

import app.common.lifecycle.ShareUtils;
import app.mission.async.MissionDialogCoroutine;
import app.mission.async.ReferrerNumberCoroutine;
import app.mission.async.ShareButtonCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Menu "invite friends" dialog: asks the backend how many installs this device referred, marks
 * that many mission steps, and shares the app's store link with this device as referrer from its
 * share button.
 */
public final class MissionDialogFragment extends MissionDialogFragmentBase {
    /**
     * Set in onCreateView; null before then, and getBinding returns it as is.
     */
    public DialogFragmentMissionBinding binding;
    private MissionViewModel viewModel;

    /**
     * Created lazily through ViewModelProvider(this), whose factory comes from the base class. The
     * same instance is returned while this fragment's view model store lives.
     */
    public MissionViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MissionViewModel.class);
        }
        return viewModel;
    }

    public DialogFragmentMissionBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment machinery adds the returned root
        // itself.
        binding = DialogFragmentMissionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MissionViewModel missionViewModel = getViewModel();
        // The device id is this user's referrer id, as at splash.
        String referrer = ShareUtils.getAndroidId(requireContext());
        // View-model scope: this work keeps running if the view is destroyed and ends only when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(missionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ReferrerNumberCoroutine(scope, missionViewModel, referrer).invokeSuspend(continuation));
        // View lifecycle scope: cancelled when the dialog's view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new MissionDialogCoroutine(this).invokeSuspend(continuation));
        binding.share.setOnClickListener(v -> {
            // The store link carries this device's id as its referrer: a friend's install from it
            // registers that id (ReferrerInstallRegister), which raises this user's count.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName() + "&referrer=" + Uri.encode(referrer));
            // startActivity returns without waiting for the share, so the coroutine below is
            // launched even if the user cancels the chooser.
            startActivity(Intent.createChooser(send, "Share"));
            BuildersKt.launch(ViewModelKt.getViewModelScope(missionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ShareButtonCoroutine(missionViewModel).invokeSuspend(continuation));
        });
    }
}
