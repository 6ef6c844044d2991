/*
 * Builds a user-agent string of space-separated name/version tokens. The libraries given to the
 * constructor are formatted once and kept as a fixed prefix. getUserAgent then appends whatever
 * the registry's registeredLibraries set holds at call time, reading that set while synchronized
 * on it.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryUserAgentPublisher implements UserAgentPublisher {
    public final String libraries;
    public final LibraryRegistry registry;

    public LibraryUserAgentPublisher(Set<LibraryVersionInfo> libraries, LibraryRegistry registry) {
        this.libraries = formatLibraries(libraries);
        this.registry = registry;
    }

    /**
     * Each entry becomes name/version, and a space is added only when another entry follows: {a 1,
     * b 2} gives "a/1 b/2" with no trailing space. An empty set gives an empty string, and the
     * order follows the set's iterator.
     */
    public static String formatLibraries(Set<LibraryVersionInfo> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersionInfo> i = libraries.iterator();
        while (i.hasNext()) {
            LibraryVersionInfo library = i.next();
            builder.append(library.getLibraryName());
            builder.append('/');
            builder.append(library.getVersion());
            if (i.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        Set<LibraryVersionInfo> registered;
        synchronized (this.registry.registeredLibraries) {
            registered = Collections.unmodifiableSet(this.registry.registeredLibraries);
        }
        // With nothing registered, the fixed string is returned as is, so no stray space is
        // appended after it.
        if (!registered.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.libraries);
            builder.append(' ');
            Set<LibraryVersionInfo> current;
            synchronized (this.registry.registeredLibraries) {
                current = Collections.unmodifiableSet(this.registry.registeredLibraries);
            }
            builder.append(formatLibraries(current));
            return builder.toString();
        } else {
            return this.libraries;
        }
    }
}
