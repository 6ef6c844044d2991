/*
 * A factory that takes the Context from the container and passes it to the provider. It pairs the
 * returned version string with the fixed library name.
 */
package app.libversion;

import android.content.Context;

import components.Container;
import components.Factory;

public final class LibraryVersionFactory implements Factory {
    public final String libraryName;
    public final LibraryVersionComponent.ContextStringProvider versionProvider;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponent.ContextStringProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public Object create(Container container) {
        // If the provider returns null, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.versionProvider.provide(container.get(Context.class)));
    }
}
