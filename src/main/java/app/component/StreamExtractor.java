/*
 * Extractor contract: sniff probes the input, init attaches the output, read consumes input, and
 * seek repositions by position and time.
 */
package app.component;

import java.io.EOFException;
import java.io.IOException;

public interface StreamExtractor {
    boolean sniff(PeekableInput input) throws EOFException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, RecommendationVideosFragment output) throws IOException;

    void seek(long position, long timeUs);
}
