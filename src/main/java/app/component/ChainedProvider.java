/*
 * Provider whose get chooses its construction by caseIndex: case 0 builds a TabRequestHandler
 * around the factory that source yields, and any other index returns what source gives when read
 * as a ValueFactory.
 */
package app.component;

public final class ChainedProvider implements ScopedProvider {

    public final int caseIndex;
    public final Provider2 source;

    public ChainedProvider(Provider2 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                TabRequestFactory factory = (TabRequestFactory) source.get();
                return new TabRequestHandler(factory);
            default:
                // In this branch source must really be a ValueFactory, not just any Provider2, or
                // the cast throws ClassCastException.
                return ((ValueFactory) source).get();
        }
    }
}
