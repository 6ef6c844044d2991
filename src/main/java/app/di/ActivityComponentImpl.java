/*
 * Per-activity Dagger component. Its inject methods copy providers' values from the application
 * component into activity fields. Fragment components are built on request with this component as
 * their parent. The view-model factory is put together from ViewModelComponentImpl's key map and a
 * ViewModelComponentBuilder that shares the same application and retained components.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.splash.SplashScreenActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import app.splash.inject.SplashActivityInjector;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity component: injects the activities and builds their fragment components and the
 * view-model factory.
 */
public final class ActivityComponentImpl extends HiltEntryPointBase implements SplashActivityInjector,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.components.ActivityComponent {
    /**
     * These parents are passed down so that every child component reaches the same application
     * providers and retained state.
     */
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(ApplicationComponentImpl appComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // The fields are assigned directly and hold nothing until this call, so the activity must
        // not read them before it is injected.
        mainActivity.billingClientLifecycle = this.appComponent.billingLifecycle.get();
        mainActivity.interstitialAdsRepository = this.appComponent.interstitialAdsRepository.get();
        mainActivity.copiedUrlController = this.appComponent.copiedUrlController.get();
    }

    /**
     * The splash screen gets nothing injected; this empty method only meets the
     * SplashActivityInjector contract.
     */
    @Override
    public void injectSplashActivity(SplashScreenActivity activity) {
    }

    @Override
    public void inject(MenuActivity menuActivity) {
        menuActivity.billingClientLifecycle = this.appComponent.billingLifecycle.get();
        menuActivity.nativeAdsController = this.appComponent.homeNativeAdsController.get();
        menuActivity.copiedUrlController = this.appComponent.copiedUrlController.get();
    }

    @Override
    public void inject() {
    }

    @Override
    public void inject(MediaViewerActivity mediaViewerActivity) {
        mediaViewerActivity.interstitialAdsController = this.appComponent.interstitialAdsRepository.get();
        mediaViewerActivity.copiedUrlController = this.appComponent.copiedUrlController.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call rebuilds the key map and makes a new ViewModelComponentBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** The view models this app builds, by class (ViewModelComponentImpl keys them by name). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A ViewModelComponentImpl is built only to read which view-model names it can provide.
        // Each name is turned into a class through classOf and mapped to true.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        ImmutableMap<String, ?> providers = new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent).getViewModelKeys();
        for (String name : providers.keySet()) {
            keys.put(ViewModelComponentImpl.classOf(name), true);
        }
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder holds the fragment until build() is called; calling build() without
        // fragment() passes null into the component.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Passing ActivityComponentImpl.this links the fragment component to this
                // activity, so it can reuse the activity's view-model factory.
                return new FragmentComponentImpl(appComponent, activityRetainedComponent, ActivityComponentImpl.this, fragment);
            }
        };
    }
}
