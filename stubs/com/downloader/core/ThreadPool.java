// Stand-in for PRDownloader's internal com.downloader.core.Core (library not served), under the
// name the app's shrunk code gives it: the background executor that downloads run on.
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    private ThreadPool() {
    }

    public static ThreadPool instance() {
        return INSTANCE;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }

    public static final class ExecutorSupplier {
        /**
         * Three daemon threads here, while PRDownloader sizes its download pool from the number of
         * processors.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
            Thread thread = new Thread(runnable, "PRDownloader");
            thread.setDaemon(true);
            return thread;
        });

        public ExecutorService getExecutor() {
            return executor;
        }
    }
}
