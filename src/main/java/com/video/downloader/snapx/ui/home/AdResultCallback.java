/*
 * Handles a boolean outcome. On true it starts ResetFreeCounterJob on the home view model; on
 * false it shows the error_view_rewarded_ad message in a snackbar on the fragment's root view.
 */
package com.video.downloader.snapx.ui.home;

import androidx.lifecycle.ViewModelKt;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.downloader.tiktok.nologo.nowatermark.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentHomeBinding;

import app.snackbar.SnackbarHelper;

import app.home.actions.ResetFreeCounterJob;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AdResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeFragment fragment;

    public AdResultCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing
        // with an exception.
        if (((Boolean) obj).booleanValue()) {
            HomeFragment homeFragment = this.fragment;
            HomeViewModel viewModel = homeFragment.getViewModel();
            // The job runs in the view model's scope, so it outlives changes to the fragment's
            // view and is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetFreeCounterJob(viewModel, null));
        } else {
            FragmentHomeBinding binding = this.fragment.get_binding();
            // Requires the fragment's view binding to exist; if the view is gone this throws
            // instead of showing the message.
            Intrinsics.checkNotNull(binding);
            ConstraintLayout root = (ConstraintLayout) binding.getRoot();
            String string = this.fragment.getString(R.string.error_view_rewarded_ad);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_view_rewarded_ad)");
            SnackbarHelper.show(root, string, 2);
        }
        return Unit.INSTANCE;
    }
}
