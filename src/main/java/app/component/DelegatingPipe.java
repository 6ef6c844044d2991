/*
 * Implements PlaybackClock by forwarding parameter calls to an optional delegate clock while
 * keeping a FreeRunningClock, built from the given TimeBase, set to the same parameters; with no
 * delegate, reads come from that base clock.
 */
package app.component;

public final class DelegatingPipe implements PlaybackClock {
    public final ClockListener owner;
    public final FreeRunningClock base;

    public PlaybackClock delegate;
    public boolean enabled;

    public ClockOwner pending;
    public boolean flushed;

    public DelegatingPipe(ClockListener owner, TimeBase baseSource) {
        this.owner = owner;
        this.base = new FreeRunningClock(baseSource);
        this.enabled = true;
    }

    @Override
    public final void setParameters(PlaybackParams value) {
        PlaybackParams next = value;
        if (this.delegate != null) {
            this.delegate.setParameters(next);
            // The delegate may adjust the requested values, so the base clock receives what the
            // delegate reports back rather than the caller's input.
            next = this.delegate.getParameters();
        }
        this.base.setParameters(next);
    }

    @Override
    public final PlaybackParams getParameters() {
        if (this.delegate != null) {
            return this.delegate.getParameters();
        }
        return this.base.parameters;
    }

    @Override
    public final long getPosition() {
        throw null;
    }
}
