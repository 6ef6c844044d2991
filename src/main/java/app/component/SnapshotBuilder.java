/*
 * Builds Snapshot messages starting from Snapshot's default instance; the int constructor ignores
 * its argument and does the same.
 */
package app.component;

public final class SnapshotBuilder extends MessageBuilder implements MessageInterface {
    public SnapshotBuilder() {
        super(Snapshot.getDefaultInstance());
    }

    public SnapshotBuilder(int unused) {
        super(Snapshot.getDefaultInstance());
    }
}
