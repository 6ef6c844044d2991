/*
 * A mutable holder of four flags, all false at construction; callers read and set the fields
 * directly, with no synchronization.
 */
package analytics;

/**
 * Remembers, for the life of the app, which "an ad really showed" events were already logged, so
 * each is sent once: the first interstitial, the first rewarded video, the first native ad and the first app-open ad.
 */
public final class VerifyAdWorkedTracker {
    public boolean interstitialShown;
    public boolean videoShown;
    public boolean nativeShown;
    public boolean hasTracked;
}
