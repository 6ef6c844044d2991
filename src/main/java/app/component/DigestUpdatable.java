/*
 * Lets a data source feed a given byte range into several message digests at once.
 */
package app.component;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdatable {
    public void updateDigests(MessageDigest[] digests, long offset, int size) throws IOException;

    public long getLength();
}
