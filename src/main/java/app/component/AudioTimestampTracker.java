/*
 * Holds an AudioTrack together with one AudioTimestamp allocated in the constructor, plus three
 * mutable long fields for a base time and frame counts.
 */
package app.component;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {

    public final AudioTimestamp timestamp;
    public final AudioTrack track;
    public long baseNanos;
    public long lastFrames;
    public long baseFrames;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
