/*
 * Returns the fragment it was built with, which StoreOwnerSupplier then uses as the view model
 * store owner.
 */
package com.video.downloader.snapx.ui.download;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
