package com.video.downloader.snapx.ui.download;

import ag.Function0;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import bg.Lambda;

import f1.CreationExtras;

import of.Lazy;

/**
 * Uses the owner's default creation extras when the owner provides a default factory. Otherwise,
 * or when those extras are null, it falls back to CreationExtras.Empty.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtrasInvoke;
        ViewModelStoreOwner viewModelStoreOwnerOwnerOf = FragmentViewModelLazyKt.a(this.lazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwnerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwnerOf : null;
        return (hasDefaultViewModelProviderFactory == null || (creationExtrasInvoke = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : creationExtrasInvoke;
    }
}
