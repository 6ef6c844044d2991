/*
 * Supplies the creation extras used when the fragment's view model is built lazily. It reads the
 * shared, lazily resolved store owner and asks it for default extras, falling back to empty extras
 * when the owner cannot provide them.
 */
package com.video.downloader.snapx.ui.download;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtrasInvoke;
        ViewModelStoreOwner viewModelStoreOwnerOwnerOf = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwnerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwnerOf : null;
        // Both an owner that offers no defaults and a null extras result lead to
        // CreationExtras.Empty, so the caller never receives null.
        return (hasDefaultViewModelProviderFactory == null || (creationExtrasInvoke = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : creationExtrasInvoke;
    }
}
