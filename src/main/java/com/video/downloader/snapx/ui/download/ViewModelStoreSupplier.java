/*
 * Supplies the view model store from the shared, lazily resolved owner. The view model is
 * therefore kept in that owner's store, which for this fragment is the fragment's own store.
 */
package com.video.downloader.snapx.ui.download;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        // The store is checked for null before it is handed to the view model lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
