/*
 * Routes log messages either straight to the sender or, when the config asks for pings to be
 * buffered, into the ping store as timestamped records tagged with the session token and a level.
 */
package app.component;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventLogger {
    public final TabResponse config;
    public final aqSender sender;
    public final SessionInfo sessionInfo;
    public final PingStore eventSink;
    public final LoadTrace transport;

    public EventLogger(PingStore eventSink, aqSender sender, TabResponse config, SessionInfo sessionInfo, LoadTrace transport) {
        this.config = config;
        this.sessionInfo = sessionInfo;
        this.eventSink = eventSink;
        this.sender = sender;
        this.transport = transport;
    }

    public final void log(int level, String message) {
        // Without buffering, the level is ignored and the message goes out at once through the
        // transport.
        if (!config.bufferPings) {
            sender.send(message, transport);
            return;
        }

        long now = System.currentTimeMillis();
        String sessionToken = sessionInfo.token;
        PingRecord gmsgEvent =
                new PingRecord(
                        now,
                        sessionToken,
                        message,
                        level);
        eventSink.add(gmsgEvent);
    }

    /**
     * Logs every message in list order, always at level 2.
     */
    public final void logAll(ArrayList messages) {
        Iterator messageIterator = messages.iterator();
        while (messageIterator.hasNext()) {
            log(2, (String) messageIterator.next());
        }
    }
}
