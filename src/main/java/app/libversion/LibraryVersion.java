/*
 * An immutable pair of library name and version that implements LibraryVersionInfo's accessors.
 * Equality and hashing are based on the two values, and equals accepts any LibraryVersionInfo, not
 * only this class.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    /**
     * Both arguments must be non-null. A null name throws before the version is checked, and each
     * exception message names the offending argument.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        String str = "LibraryVersion{libraryName=";
        StringBuilder builder = new StringBuilder(str);
        builder.append(this.libraryName);
        str = ", version=";
        builder.append(str);
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return z;
        } else if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo obj = (LibraryVersionInfo) o;
            if (this.libraryName.equals(obj.getLibraryName()) && this.version.equals(obj.getVersion())) {
                return z;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by 1000003, wrapping on int overflow,
        // then the version hash is XORed in. Equal name and version always give equal hashes,
        // which keeps this consistent with equals.
        int nameHash = this.libraryName.hashCode();
        int hash = this.version.hashCode();
        hash = hash ^ ((nameHash ^ 1000003) * 1000003);
        return hash;
    }
}
