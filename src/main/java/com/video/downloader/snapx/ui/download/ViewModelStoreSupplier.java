package com.video.downloader.snapx.ui.download;

import ag.Function0;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import bg.Intrinsics;
import bg.Lambda;

import of.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Takes the store from the lazily resolved owner, so the view model lives as long as that
        // owner's store.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(this.lazy).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
