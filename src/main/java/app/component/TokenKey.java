package app.component;

/**
 * Wraps a string as a lookup key: equality, hash code and text all come from that string. It
 * equals only other TokenKeys, never a bare String.
 */
public final class TokenKey implements LookupKey {
    public final String value;

    public TokenKey(String key) {
        this.value = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenKey)) {
            return false;
        }

        TokenKey keyWrapper = (TokenKey) obj;
        return this.value.equals(keyWrapper.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
