/*
 * Shows either a recommended videos list or a recommended apps list under a toolbar, chosen by the
 * int extra "type". onCreate inflates the layout by hand, checks both child views, stores them in
 * binding, then reads the extra as a RecommendationType ordinal. The same ordinal picks the
 * toolbar title and the fragment placed in the container, so the two choices agree.
 */
package com.video.downloader.snapx.ui.recommendation;

import extensions.ScreenExtensionsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.inject.InjectableActivity;

import kotlin.jvm.internal.Intrinsics;

import app.recommendation.RecommendationAppsFragment;

import app.recommendation.video.RecommendationVideosFragment;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.viewbinding.ViewBindings;

import kotlin.NoWhenBranchMatchedException;

import com.downloader.tiktok.nologo.nowatermark.databinding.RecommendationBinding;

import app.dialog.ActionClickListener;

import app.ui.base.BaseDialogFragment;

public final class RecommendationActivity extends InjectableActivity {
    public static final int NO_TYPE = 0;
    /**
     * Set once in onCreate; each later read checks it and throws an uninitialized-property error
     * if it is null.
     */
    public RecommendationBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        RecommendationBinding recommendationBinding;
        super.onCreate(bundle);
        // Inflated with no parent; the root must be a LinearLayout because it is cast to one
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_recommendation, null, false);
        // i tracks the id being looked up, so if a child is missing, the error at the end names
        // that id.
        int i = R.id.fragment_container_view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, i);
        if (fragmentContainerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
            if (toolbar != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new RecommendationBinding(linearLayout, fragmentContainerView, toolbar);
                setContentView(linearLayout);
                recommendationBinding = this.binding;
                if (recommendationBinding != null) {
                    ((Toolbar) recommendationBinding.toolbar).setOnClickListener(new ActionClickListener(2, this));
                    Intent intent = getIntent();
                    // Without an intent the method returns with no title and an empty container.
                    if (intent != null) {
                        // A missing extra gives 0, the first constant; a value outside the enum's
                        // range throws ArrayIndexOutOfBoundsException at the array lookup.
                        int intExtra = intent.getIntExtra("type", 0);
                        RecommendationType type = RecommendationType.values()[intExtra];
                        // Example: type 1 gives ordinal 1, so the title is recommended_apps and
                        // the container later gets a RecommendationAppsFragment.
                        int i2 = type.ordinal();
                        int titleRes;
                        // Each known type has its own toolbar title; any other ordinal throws.
                        if (i2 == 0 || i2 == 1) {
                            titleRes = i2 == 0 ? R.string.recommended_videos : R.string.recommended_apps;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        String string = getString(titleRes);
                        Intrinsics.checkNotNullExpressionValue(string, "when (type) {\n          …commended_apps)\n        }");
                        RecommendationBinding recommendationBinding2 = this.binding;
                        if (recommendationBinding2 != null) {
                            ((Toolbar) recommendationBinding2.toolbar).setTitle(string);
                            recommendationBinding = this.binding;
                            if (recommendationBinding != null) {
                                Toolbar toolbar2 = (Toolbar) recommendationBinding.toolbar;
                                Intrinsics.checkNotNullExpressionValue(toolbar2, "binding.toolbar");
                                ScreenExtensionsKt.applyToolbarInsets(toolbar2);
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                                int i3 = type.ordinal();
                                BaseDialogFragment fragment;
                                // Ordinal 0 maps to the videos list and 1 to the apps list.
                                if (i3 == 0) {
                                    fragment = new RecommendationVideosFragment();
                                } else if (i3 == 1) {
                                    fragment = new RecommendationAppsFragment();
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Replaces the fragment in the container
                                backStackRecord.replace(R.id.fragment_container_view, fragment, null);
                                // The transaction is not added to the back stack, so Back does not
                                // undo it; every onCreate, including one after recreation, puts in
                                // a new fragment instance.
                                backStackRecord.commit();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when a child view is missing; i then holds that child's id, which the
        // message names.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
