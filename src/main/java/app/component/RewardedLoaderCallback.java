/*
 * Completes a rewarded ad load and does all of its work while holding the loader's lock. On
 * success it points the loaded ad's forwarder at the loader's listener and notifies the listeners.
 * On failure it maps the error through the cached ad when there is one, notifies that ad's
 * listener or the loader's own, and reports the error. Both paths then record a trace event: into
 * the LoadTrace when tracing is enabled and one exists, otherwise built and sent to the loader's
 * trace sink, never to both.
 */
package app.component;

import java.util.concurrent.Executor;

import client.ErrorInfo;

public final class RewardedLoaderCallback implements ResultCallback {
    public final RewardedAdLoader loader;
    public final AdLoadCallback listener;
    public final LoadTrace analytics;
    public final TraceEvent event;
    public final RewardedRequest adapter;

    @Override
    public final void onSuccess(Object obj) {
        LoadedAd loadedAd = (RewardedAd) obj;
        // Holding the loader's lock keeps the listener read, the notifications and the trace
        // recording atomic with other code that locks the same loader.
        synchronized (this.loader) {
            ListenerHolder holder = loadedAd.listenerSet.holder;
            RewardedAdListener adListener = this.loader.listener;
            ((RewardForwarder) holder.target).listener = adListener;
            this.listener.onAdLoaded(loadedAd);
            RewardedAdLoader rewardedAdLoader = this.loader;
            Executor executor = rewardedAdLoader.executor;
            RewardedAdListener loaderListener = rewardedAdLoader.listener;
            // Posts a ListenerRunnable on the loader's executor and also calls onLoaded directly
            // on the current thread; both happen.
            executor.execute(new ListenerRunnable(1, loaderListener));
            this.loader.listener.onLoaded();
            // With tracing enabled but no LoadTrace, control falls through to the sink path; the
            // return stops the event from being recorded twice.
            if ((Boolean) TraceFlags.TRACING_ENABLED.value()) {
                LoadTrace trace = this.analytics;
                if (trace != null) {
                    trace.setRequestDetails(loadedAd.requestInfo.details);
                    trace.setResponseInfo(loadedAd.responseInfo.info);
                    this.event.setSuccess(true);
                    trace.addEvent(this.event);
                    trace.finish();
                    return;
                }
            }
            TraceSink sink = this.loader.tracer;
            TraceEvent traceEvent = this.event;
            traceEvent.setRequestDetails(loadedAd.requestInfo.details);
            traceEvent.setResponseInfo(loadedAd.responseInfo.info);
            traceEvent.setSuccess(true);
            sink.record(traceEvent.build());
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // Read before taking the lock. When a cached ad exists, its own mapper turns the throwable
        // into the ErrorInfo; otherwise the generic mapping is used.
        CachedAd cachedAd = (CachedAd) this.loader.signalLoader.getCachedSignals();
        ErrorInfo errorInfo = cachedAd == null
                ? Errors.fromThrowable(error, null)
                : cachedAd.errorMapper().map(error);
        synchronized (this.loader) {
            if (cachedAd != null) {
                cachedAd.listener().onLoadFailed(errorInfo);
                // After its listener is notified, a FailureRunnable holding this callback and the
                // error is posted on the loader's executor.
                this.loader.executor.execute(new FailureRunnable(2, this, errorInfo));
            } else {
                this.loader.listener.onLoadFailed(errorInfo);
                // Without a cached ad, a component is created for this request and its failure
                // listener is notified.
                this.loader.createComponent(this.adapter).events().listeners().failureListener.notifyFailed();
            }

            // Reporting and onAdFailed run in both branches, after the chosen listener has been
            // notified.
            ErrorReporter.report(errorInfo.code, "RewardedAdLoader.onFailure", error);
            this.listener.onAdFailed();
            if ((Boolean) TraceFlags.TRACING_ENABLED.value()) {
                LoadTrace trace = this.analytics;
                if (trace != null) {
                    trace.setError(errorInfo);
                    this.event.setSuccess(false);
                    trace.addEvent(this.event);
                    trace.finish();
                    return;
                }
            }
            // Same fallback as on success: the built event goes to the loader's sink when it was
            // not added to a LoadTrace.
            TraceSink sink = this.loader.tracer;
            TraceEvent traceEvent = this.event;
            traceEvent.setError(errorInfo);
            traceEvent.setSuccess(false);
            sink.record(traceEvent.build());
        }
    }

    public RewardedLoaderCallback(RewardedAdLoader loader, AdLoadCallback listener, LoadTrace analytics, TraceEvent event, RewardedRequest adapter) {
        this.loader = loader;
        this.listener = listener;
        this.analytics = analytics;
        this.event = event;
        this.adapter = adapter;
    }
}
