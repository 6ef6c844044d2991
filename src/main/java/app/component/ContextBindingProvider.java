/*
 * One provider class with two behaviours chosen by kind: kind 0 builds a ContextBinding from a
 * context, settings and client config, while every other kind asks ListenerModule for a listener
 * set built with the shared background executor.
 */
package app.component;

import android.content.Context;

import java.util.Set;

import app.modules.ListenerModule;
import app.reflect.Preconditions;

public final class ContextBindingProvider implements ScopedProvider {
    public final int kind;
    public final Object third;
    public final Provider2 first;
    public final Provider2 second;

    /**
     * Kind 0 layout: first yields the Context, second the settings, and third holds a
     * ClientConfigProvider stored as Object.
     */
    public ContextBindingProvider(Provider2 first, SettingsProvider second, Provider2 third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1 layout: first yields the ListenerSource, third holds the module, and second is filled
     * with the shared ProviderConstants factory.
     */
    public ContextBindingProvider(ListenerModule module, Provider2 first) {
        ConstantProvider shared = ProviderConstants.factory;
        this.kind = 1;
        this.third = module;
        this.first = first;
        this.second = shared;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Any kind other than 0 takes this branch; both the executor and the returned set are
            // null-checked.
            default: {
                ListenerSource source = (ListenerSource) first.get();
                BackgroundExecutor executor = ExecutorHolder.background;
                Preconditions.checkNotNull(executor);
                Set set = ListenerModule.provideListeners(source, executor);
                Preconditions.checkNotNull(set);
                return set;
            }
            case 0: {
                Context context = (Context) first.get();
                Settings settings = ((SettingsProvider) second).provide();
                // third is declared as Object, so it is cast through Provider2 to reach provide().
                ClientConfig config = ((ClientConfigProvider) (Provider2) third).provide();
                return new ContextBinding(context, settings, config);
            }
        }
    }
}
