/*
 * Defines a boolean config flag that enables event recording, off by default.
 */
package app.component;

public final class LeibnizFlags {
    public static final ConfigFlag RECORD_EVENTS_ENABLED = ConfigFlag.booleanFlag("gads:leibniz:record_events:enable", false);
}
