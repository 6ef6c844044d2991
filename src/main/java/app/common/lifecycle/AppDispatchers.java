package app.common.lifecycle;

import android.support.v4.media.StringBuilderFactory;

import bg.Preconditions;

import kg.CoroutineDispatcher;
import kg.Dispatchers;
import kg.MainCoroutineDispatcher;

import pg.MainDispatcherLoader;

/**
 * Bundles the main, computation and IO coroutine dispatchers; equality and hash are by value over
 * all three.
 */
public final class AppDispatchers {
    public final CoroutineDispatcher main;

    public final CoroutineDispatcher computation;

    public final CoroutineDispatcher io;

    public AppDispatchers() {
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        qg.DefaultScheduler computationDispatcher = Dispatchers.Default;
        qg.DefaultIoScheduler ioDispatcher = Dispatchers.IO;
        // Fails at construction if any dispatcher is null, so equals and hashCode can dereference
        // all three without checks.
        Preconditions.checkNotNullParameter(mainDispatcher, "main");
        Preconditions.checkNotNullParameter(computationDispatcher, "computation");
        Preconditions.checkNotNullParameter(ioDispatcher, "io");
        this.main = mainDispatcher;
        this.computation = computationDispatcher;
        this.io = ioDispatcher;
    }

    @Override
    public final String toString() {
        // Output reads "DispatcherProvider(main=..., computation=..., io=...)", not the class
        // name.
        StringBuilder builder = StringBuilderFactory.create("DispatcherProvider(main=");
        builder.append(this.main);
        builder.append(", computation=");
        builder.append(this.computation);
        builder.append(", io=");
        builder.append(this.io);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDispatchers)) {
            return false;
        }
        AppDispatchers item = (AppDispatchers)obj;
        if (!Preconditions.areEqual(this.main, item.main)) {
            return false;
        }
        if (!Preconditions.areEqual(this.computation, item.computation)) {
            return false;
        }
        if (!Preconditions.areEqual(this.io, item.io)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((main * 31) + computation) * 31 + io, matching the fields compared in equals.
        return this.io.hashCode() + (this.computation.hashCode() + this.main.hashCode() * 31) * 31;
    }
}
