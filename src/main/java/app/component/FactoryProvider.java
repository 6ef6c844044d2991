/*
 * Provider whose get builds one of four objects chosen by caseIndex, each from the untyped source
 * given at construction. The caller must pass a source of the type its case casts to, or get
 * throws ClassCastException.
 */
package app.component;

import android.content.Context;

public final class FactoryProvider implements ScopedProvider {

    public final int caseIndex;
    public final Object source;

    public FactoryProvider(int caseIndex, Object source) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object get() {

        switch (caseIndex) {
            case 0:
                    // Case 0: source is a Provider2 that yields a SourceConfig, and the config's
                    // value becomes a SourceAdapter.
                    SourceConfig sourceConfig = (SourceConfig) ((Provider2) source).get();
                    return new SourceAdapter(sourceConfig.value);
            case 1:
                    // Case 1: source must be a DependencyHolder that also passes the Provider2
                    // cast; its DependencyProvider opens a session, which is wrapped in
                    // SessionBinding and then SessionState.
                    DependencySession session = ((DependencyProvider) ((DependencyHolder)
                            (Provider2) source
                    ).provider).session();
                    SessionBinding binding = new SessionBinding(session);

                    return new SessionState(binding);
            case 2:
                // Case 2: source is a ContextProvider, and its context becomes a ContextSignal.
                Context context = ((ContextProvider) (Provider2) source).context();
                return new ContextSignal(context);
            default:
                // Any other index expects a ContextPair; its context and config build a
                // ClientSession, which is wrapped in ClientWrapper.
                ContextPair pair = (ContextPair) source;
                client.ClientSession clientSession = new client.ClientSession((Context) pair.context, (ClientConfig) pair.config);
                return new ClientWrapper(clientSession);
        }
    }
}
