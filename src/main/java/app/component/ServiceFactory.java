/*
 * Provider whose kind picks which object get builds; every call builds a new object. The
 * constructor that takes a ServiceModule fixes kind 3, which uses the default branch, while the
 * other constructor takes kind directly. dependency is used as a provider in case 1 and as a
 * context source in case 2.
 */
package app.component;

import android.content.Context;

import inject.NullChecks;

public final class ServiceFactory implements ScopedProvider {
    public final int kind;
    public final Object dependency;
    public final Provider2 provider;

    public ServiceFactory(ServiceModule module, Provider2 provider) {
        this.kind = 3;
        this.dependency = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 binds the ad context from provider to the default executor, which is
                // checked for null before use.
                AdContext adContext = (AdContext) provider.get();
                TaskExecutor executor = AdExecutors.DEFAULT_EXECUTOR;
                NullChecks.checkNotNull(executor);
                return new ListenerBinding(adContext, executor);
            }
            case 1: {
                AdSource source = (AdSource) provider.get();
                // Kind 1 needs dependency to be a provider of the store; the source comes from
                // provider.
                AdStore store = (AdStore) ((Provider2) dependency).get();
                AdSourcePair result = new AdSourcePair(source, store);
                return result;
            }
            case 2: {
                TaskExecutor executor = AdExecutors.DEFAULT_EXECUTOR;
                NullChecks.checkNotNull(executor);
                // Kind 2 ignores provider and takes the context from dependency.
                Context context = ((ContextProvider) dependency).getContext();
                ContextTask result = new ContextTask(context, executor);
                return result;
            }
            default: {
                RequestProfile profile = (RequestProfile) provider.get();
                // Any other kind, including 3, binds the request profile to the callback executor,
                // with no null check on that executor.
                ListenerBinding result = new ListenerBinding(profile, AdExecutors.CALLBACK_EXECUTOR);
                return result;
            }
        }
    }

    public ServiceFactory(Provider2 provider, Provider2 dependency, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dependency = dependency;
    }
}
