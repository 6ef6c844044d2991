// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.AbstractSession (library not served): one
// ffmpeg/ffprobe run, registered with FFmpegKitConfig under its session id. state holds the
// library's SessionState enum unboxed to ints as the shrunk build does: 1 created, 2 running,
// 3 failed, 4 completed.
package com.arthenica.ffmpegkit;

import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession implements Session {
    public static final int CREATED = 1;
    public static final int RUNNING = 2;
    public static final int FAILED = 3;
    public static final int COMPLETED = 4;

    private static final AtomicLong SESSION_ID_GENERATOR = new AtomicLong(1);

    private final long sessionId = SESSION_ID_GENERATOR.getAndIncrement();
    private final String[] arguments;
    private final Date createTime = new Date();
    private final StringBuffer logs = new StringBuffer();
    private volatile int state = CREATED;
    private volatile Date startTime;
    private volatile Date endTime;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile Future<?> future;
    volatile Process process;

    protected AbstractSession(String[] arguments) {
        this.arguments = arguments;
        FFmpegKitConfig.addSession(this);
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    public void setFailStackTrace(String failStackTrace) {
        this.failStackTrace = failStackTrace;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** Everything the process printed to its standard output. */
    public String getAllLogsAsString() {
        // Returns the text gathered so far without waiting; the library's version first waits,
        // with a timeout, for log messages still on their way.
        return logs.toString();
    }

    public String getOutput() {
        return getAllLogsAsString();
    }

    void appendLog(String text) {
        logs.append(text);
    }
}
