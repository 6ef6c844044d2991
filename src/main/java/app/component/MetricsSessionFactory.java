/*
 * Gets a media metrics log session id for a player. It asks the system MediaMetricsManager for a
 * playback session and wraps that session in a PlaybackMetricsListener. It can then register the
 * listener with the player's event relay, and it returns the session's id in a SessionIdHolder.
 */
package app.component;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;

public final class MetricsSessionFactory {

    public static SessionIdHolder createSession(Context context, PlayerCore player, boolean register) {
        PlaybackMetricsListener listener;
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager)
                context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        // Without the metrics service no listener is created; the method logs a warning, returns
        // LOG_SESSION_ID_NONE and registers nothing, even when register is true.
        if (mediaMetricsManager == null)
            listener = null;
        else listener = new PlaybackMetricsListener(context, mediaMetricsManager.createPlaybackSession());

        if (listener == null) {
            Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
        }
        if (register) {
            ListenerRegistry registry = player.eventRelay.listeners;
            // Once the registry is released, the listener is not added, but the session id is
            // still returned below.
            if (!registry.released) registry.listeners.add(new ListenerEntry(listener));
        }

        return new SessionIdHolder(listener.playbackSession.getSessionId());
    }
}
