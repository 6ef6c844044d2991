/*
 * Turns the fragment supplier's result into a ViewModelStoreOwner. The fragment keeps this behind
 * a lazy, so every supplier shares the same resolved owner.
 */
package com.video.downloader.snapx.ui.download;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 fragmentSupplier;

    public StoreOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplied object is not a store owner.
        return (ViewModelStoreOwner) this.fragmentSupplier.invoke();
    }
}
