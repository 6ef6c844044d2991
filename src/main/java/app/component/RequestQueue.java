/*
 * Holds requests flowing from a cache queue to a network queue, served by one cache dispatcher and
 * four network dispatchers that share the cache, the network and a delivery bound to the main
 * looper. add registers a request, numbers it and places it on the cache queue; start replaces any
 * running dispatchers with new ones. Requests added before start simply wait in the blocking cache
 * queue until dispatchers exist.
 */
package app.component;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public final ArrayList eventListeners;
    public final ArrayList finishedListeners;
    public final HashSet currentRequests;
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final AtomicInteger sequenceGenerator;
    public final Cache cache;
    public final Network network;
    public final MainThreadDelivery delivery;
    public final NetworkDispatcher[] networkDispatchers;
    public CacheDispatcher cacheDispatcher;

    /**
     * The request is linked back to this queue and recorded in the current set under that set's
     * lock before it is numbered and queued, so it is tracked before any dispatcher can take it.
     */
    public final void add(Request request) {
        request.queue = this;
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // incrementAndGet makes the first request 1, the second 2 and so on, giving later requests
        // higher numbers.
        request.sequence = sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        // Every finished listener is called on each add, before the request enters the cache
        // queue.
        notifyRequestFinished();
        cacheQueue.add(request);
    }

    /**
     * Calling start again first sets quit and interrupts each existing dispatcher, then creates
     * fresh ones, so repeated calls never leave two sets running from this queue's references.
     */
    public final void start() {
        int i;
        if (this.cacheDispatcher != null) {
            CacheDispatcher cacheDispatcher = this.cacheDispatcher;
            cacheDispatcher.quit = true;
            cacheDispatcher.interrupt();
        }

        // The bound of 4 matches the length of the dispatcher array allocated in the constructor;
        // changing one requires changing the other.
        for(i = 0; i < 4; ++i) {
            NetworkDispatcher networkDispatcher = this.networkDispatchers[i];
            if (networkDispatcher != null) {
                networkDispatcher.quit = true;
                networkDispatcher.interrupt();
            }
        }

        // The cache dispatcher reads from the cache queue and is given the network queue, which
        // the four network dispatchers consume.
        CacheDispatcher cacheDispatcher2 = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.cacheDispatcher = cacheDispatcher2;
        cacheDispatcher2.start();

        for(i = 0; i < 4; ++i) {
            NetworkDispatcher networkDispatcher2 = new NetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery);
            this.networkDispatchers[i] = networkDispatcher2;
            networkDispatcher2.start();
        }

    }

    public RequestQueue(DefaultCache cache, DefaultNetwork network) {
        // Delivery uses a Handler on the main looper, so whatever it delivers is run on the main
        // thread.
        MainThreadDelivery mainThreadDelivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.eventListeners = new ArrayList();
        this.finishedListeners = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = new NetworkDispatcher[4];
        this.delivery = mainThreadDelivery;
    }

    /**
     * The listener list is locked for the whole iteration, so code that changes it must lock the
     * same list to avoid concurrent modification.
     */
    public final void notifyRequestFinished() {
        synchronized (this.finishedListeners) {
            Iterator it = this.finishedListeners.iterator();

            while(it.hasNext()) {
                ((RequestFinishedListener)it.next()).onRequestFinished();
            }

        }
    }
}
