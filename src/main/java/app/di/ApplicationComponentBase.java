package app.di;

import dagger.hilt.android.internal.managers.c_2;

import generated.RootComponent;

import hosts.ActivityHost;

/**
 * Application-level base joining the application injector, the activity host listener and
 * RootComponent.
 */
public abstract class ApplicationComponentBase implements
    ApplicationInjector, ActivityHost.Listener, c_2.a_2, RootComponent {
}
