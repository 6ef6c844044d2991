// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.StatisticsCallback (library not served):
// receives each progress report ffmpeg prints.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
