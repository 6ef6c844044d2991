/*
 * Produces component definitions that provide a LibraryVersionInfo. One wraps a version known up
 * front, and the other requires a Context from the container and derives the version from it
 * through a provider.
 */
package app.libversion;

import android.content.Context;

import components.ComponentDefinition;
import components.Requirement;
import components.ValueFactory;

public final class LibraryVersionComponent {
    public static ComponentDefinition<?> createConstant(String libraryName, String version) {
        // The value is built eagerly, so a null name or version throws NullPointerException here,
        // when the definition is made.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentDefinition<?> createFromContext(String libraryName, LibraryVersionComponent.ContextStringProvider<Context> versionProvider) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.add(new Requirement(1, 0, Context.class));
        // The version string is computed only when the factory runs, using the Context the
        // container supplies for the declared requirement.
        builder.factory = new LibraryVersionFactory(libraryName, versionProvider);
        return builder.build();
    }

    public interface ContextStringProvider<T> {
        String provide(Context context);
    }
}
