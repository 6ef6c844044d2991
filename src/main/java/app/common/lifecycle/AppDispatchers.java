/*
 * Bundles the three coroutine dispatchers the app uses (main thread, default for CPU work, and
 * IO), read once from kotlinx Dispatchers when an instance is built. Instances compare by value:
 * equals, hashCode and toString all go through the same three fields.
 */
package app.common.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppDispatchers {
    public final CoroutineDispatcher main;

    public final CoroutineDispatcher computation;

    public final CoroutineDispatcher io;

    public AppDispatchers() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineDispatcher computationDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Each check throws if its dispatcher is null, before any field is set.
        Intrinsics.checkNotNullParameter(mainDispatcher, "main");
        Intrinsics.checkNotNullParameter(computationDispatcher, "computation");
        Intrinsics.checkNotNullParameter(ioDispatcher, "io");
        this.main = mainDispatcher;
        this.computation = computationDispatcher;
        this.io = ioDispatcher;
    }

    @Override
    public final String toString() {
        // The label reads DispatcherProvider, not the class name.
        StringBuilder builder = new StringBuilder("DispatcherProvider(main=");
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
        if (!Intrinsics.areEqual(this.main, item.main)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.computation, item.computation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.io, item.io)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order main, computation, io: (main*31 +
        // computation)*31 + io, so the order of the fields matters.
        return this.io.hashCode() + (this.computation.hashCode() + this.main.hashCode() * 31) * 31;
    }
}
