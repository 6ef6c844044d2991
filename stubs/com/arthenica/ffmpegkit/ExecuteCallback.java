// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.ExecuteCallback (library not served): called
// once when an asynchronous session ends, on the session's background thread.
package com.arthenica.ffmpegkit;

public interface ExecuteCallback {
    void apply(Session session);
}
