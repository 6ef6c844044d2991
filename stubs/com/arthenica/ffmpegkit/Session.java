// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Session (library not served); here the
// sessions share AbstractSession, so this names the type ExecuteCallback is given.
package com.arthenica.ffmpegkit;

/**
 * Empty here; FFmpegKit's Session declares the session accessors.
 */
public interface Session {
}
