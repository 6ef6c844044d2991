// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSession (library not served): an ffmpeg
// run with its execute, log and statistics callbacks (the 4.5 constructor order).
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {
    private final ExecuteCallback executeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private volatile Statistics lastStatistics;

    public FFmpegSession(String[] arguments, ExecuteCallback executeCallback, LogCallback logCallback,
            StatisticsCallback statisticsCallback) {
        super(arguments);
        this.executeCallback = executeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public ExecuteCallback getExecuteCallback() {
        return executeCallback;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public StatisticsCallback getStatisticsCallback() {
        return statisticsCallback;
    }

    public Statistics getLastReceivedStatistics() {
        return lastStatistics;
    }

    /**
     * Keeps only the newest report, while FFmpegKit's FFmpegSession also adds each one to a list
     * that getStatistics returns.
     */
    void addStatistics(Statistics statistics) {
        lastStatistics = statistics;
    }
}
