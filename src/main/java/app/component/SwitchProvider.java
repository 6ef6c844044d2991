/*
 * Provider that returns a new instance on each get, chosen by caseIndex: 0 gives a DefaultEntry, 1
 * an EmptyRecord, and any other value a SignalCollector.
 */
package app.component;

public final class SwitchProvider implements ScopedProvider {

    public final int caseIndex;

    public SwitchProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return new DefaultEntry();
            case 1:
                return new EmptyRecord();
            default:
                return new SignalCollector();
        }
    }
}
