/*
 * Base for the fragment-level Hilt component. It gathers the listed fragment injectors, callbacks
 * and the default view-model factory entry point into one generated component type, so a single
 * instance can serve each of them.
 */
package app.di;

import app.dialog.ExitDialogInjector;

import app.home.actions.HomeFragmentCallback;

import app.menu.handlers.FragmentInjectable;

import app.mission.async.DownloadMediasUseCase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.iap.coroutines.FragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseMultiComponent implements DownloadMediasUseCase,
        ExitDialogInjector, FragmentInjector,
        downloads.ui.FragmentInjector, HomeFragmentCallback,
        FragmentInjectable, app.recommendation.FragmentInjector,
        app.recommendation.video.FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
