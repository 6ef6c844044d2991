/*
 * Runnable that delivers one load event to a listener, passing the dispatcher's window index and
 * period id along with the load info and media data captured at construction.
 */
package app.component;

public final class HandlerTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final SourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    public HandlerTask(EventDispatcher request, SourceEventListener listener, LoadEventInfo loadInfo, MediaLoadData mediaData) {
        this.dispatcher = request;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public final void run() {
        EventDispatcher request = this.dispatcher;
        SourceEventListener target = this.listener;
        LoadEventInfo info = this.loadInfo;
        MediaLoadData data = this.mediaData;
            // windowIndex and periodId are read from the dispatcher when run executes, not when
            // the task was created.
            target.onLoadEvent(request.windowIndex, request.periodId, info, data);
    }
}
