package app.di;

import app.dialog.ExitDialogInjector;

import app.home.actions.HomeFragmentCallback;

import app.menu.handlers.FragmentInjectable;

import app.mission.async.DownloadMediasUseCase;

import components.ComponentBridge;

import fragments.FragmentInjector;

import generated.RootComponent;

/**
 * Collects all listed injector and callback interfaces, so a single component type can be handed
 * to each of them.
 */
public abstract class BaseMultiComponent implements DownloadMediasUseCase,
        ExitDialogInjector, FragmentInjector,
        downloads.ui.FragmentInjector, HomeFragmentCallback,
        FragmentInjectable, app.recommendation.FragmentInjector,
        app.recommendation.video.FragmentInjector, ComponentBridge.Holder, RootComponent {
}
