// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Statistics (library not served): one progress
// report of ffmpeg ("frame= ... size= ... time= ... speed=") with time in milliseconds.
package com.arthenica.ffmpegkit;

/**
 * Lacks the frame rate, quality and bitrate that FFmpegKit's Statistics also reports.
 */
public class Statistics {
    private final long sessionId;
    private final int videoFrameNumber;
    private final long size;
    private final double time;
    private final double speed;

    public Statistics(long sessionId, int videoFrameNumber, long size, double time, double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.size = size;
        this.time = time;
        this.speed = speed;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public long getSize() {
        return size;
    }

    public double getTime() {
        return time;
    }

    public double getSpeed() {
        return speed;
    }
}
