package com.video.downloader.snapx.ui.home;

import a9.IntComparisons;

import androidx.constraintlayout.widget.ConstraintLayout;

import bg.Intrinsics;
import bg.Lambda;

import com.downloader.tiktok.nologo.nowatermark.R;

import e.CoroutineBuilders;

import m4.HomeBinding;

import se.SnackbarUtils;

import app.home.actions.ResetFreeCounterJob;

import of.Unit;

import ag.MediaSourceListener;

/**
 * Receives whether the rewarded ad was earned: true resets the free counter, false shows an error
 * snackbar.
 */
public final class AdResultCallback extends Lambda implements MediaSourceListener {
    public final HomeFragment fragment;

    public AdResultCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast straight to Boolean, so a null or non-Boolean result throws here.
        if (((Boolean) obj).booleanValue()) {
            HomeFragment homeFragment = this.fragment;
            HomeViewModel viewModel = homeFragment.getViewModel();
            // Runs in the view model's scope, so the reset outlives this fragment's view but not
            // the view model.
            CoroutineBuilders.launch(IntComparisons.getViewModelScope(viewModel), null, 0, new ResetFreeCounterJob(viewModel, null), 3);
        } else {
            HomeBinding binding = this.fragment.binding;
            // The binding is only present while the fragment's view exists; a callback after the
            // view is destroyed fails here.
            Intrinsics.checkNotNull(binding);
            ConstraintLayout root = (ConstraintLayout) binding.root;
            String string = this.fragment.getString(R.string.error_view_rewarded_ad);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_view_rewarded_ad)");
            SnackbarUtils.show(root, string, 2);
        }
        return Unit.INSTANCE;
    }
}
