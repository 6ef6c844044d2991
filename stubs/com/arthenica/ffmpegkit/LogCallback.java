// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.LogCallback (library not served): receives
// each line ffmpeg prints to its standard error.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
