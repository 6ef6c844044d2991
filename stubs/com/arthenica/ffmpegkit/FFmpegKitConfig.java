// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKitConfig (library not served): instead
// of the bundled native libraries it runs Debian's ffmpeg/ffprobe (apt package ffmpeg) in a
// process with the session's argument list. ffprobe's standard output becomes the session's logs
// (the JSON that MediaInformationJsonParser reads); each line ffmpeg prints to standard error goes
// to the session's LogCallback, and its progress lines to the StatisticsCallback.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKitConfig {
    static final String TAG = "ffmpeg-kit";

    private static final Map<Long, AbstractSession> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> CANCELLED = new ConcurrentHashMap<>();
    private static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern SIZE = Pattern.compile("size=\\s*(\\d+)\\s*([kKmM]i?B)");
    private static final Pattern SPEED = Pattern.compile("speed=\\s*([\\d.]+)x");

    private FFmpegKitConfig() {
    }

    static void addSession(AbstractSession session) {
        // Every session stays in this map for the life of the process; the library keeps only a
        // bounded session history, ten by default, and drops the oldest.
        SESSIONS.put(session.getSessionId(), session);
    }

    public static AbstractSession getSession(long sessionId) {
        return SESSIONS.get(sessionId);
    }

    /** Runs ffprobe with the arguments and returns its exit code; its output goes to the session. */
    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws IOException, InterruptedException {
        AbstractSession session = SESSIONS.get(sessionId);
        Process process = start("ffprobe", arguments);
        if (session != null) {
            session.process = process;
        }
        Thread errors = pump(process.getErrorStream(), line -> android.util.Log.d(TAG, line));
        String output = readAll(process.getInputStream());
        errors.join();
        if (session != null) {
            session.appendLog(output);
        }
        return exitCode(sessionId, process.waitFor());
    }

    /** Runs ffmpeg with the arguments and returns its exit code (255 when cancelled). */
    public static int nativeFFmpegExecute(long sessionId, String[] arguments) throws IOException, InterruptedException {
        AbstractSession session = SESSIONS.get(sessionId);
        List<String> withNoStdin = new ArrayList<>();
        withNoStdin.add("-nostdin");
        for (String argument : arguments) {
            withNoStdin.add(argument);
        }
        Process process = start("ffmpeg", withNoStdin.toArray(new String[0]));
        FFmpegSession ffmpegSession = session instanceof FFmpegSession ? (FFmpegSession) session : null;
        if (session != null) {
            session.process = process;
            if (CANCELLED.containsKey(sessionId)) {
                process.destroy();
            }
        }
        Thread output = pump(process.getInputStream(), line -> {
        });
        Thread errors = pump(process.getErrorStream(), line -> {
            if (session != null) {
                session.appendLog(line + "\n");
            }
            if (ffmpegSession == null) {
                return;
            }
            LogCallback logCallback = ffmpegSession.getLogCallback();
            if (logCallback != null) {
                logCallback.apply(new Log(sessionId, line));
            }
            Statistics statistics = parseStatistics(sessionId, line);
            if (statistics != null) {
                ffmpegSession.addStatistics(statistics);
                StatisticsCallback statisticsCallback = ffmpegSession.getStatisticsCallback();
                if (statisticsCallback != null) {
                    statisticsCallback.apply(statistics);
                }
            }
        });
        int code = process.waitFor();
        output.join();
        errors.join();
        return exitCode(sessionId, code);
    }

    /** Stops the ffmpeg/ffprobe process of the session (all sessions when the id is 0). */
    public static void nativeFFmpegCancel(long sessionId) {
        for (AbstractSession session : SESSIONS.values()) {
            if (sessionId == 0 || session.getSessionId() == sessionId) {
                CANCELLED.put(session.getSessionId(), Boolean.TRUE);
                Process process = session.process;
                if (process != null) {
                    process.destroy();
                }
            }
        }
    }

    /** Runs the session on a background thread, then calls its ExecuteCallback there. */
    public static void asyncFFmpegExecute(final FFmpegSession session) {
        // The pool has two threads, so a third session waits for one to finish; the library's
        // async pool allows ten at once by default.
        Future<?> future = asyncExecutorService.submit(() -> {
            ffmpegExecute(session);
            ExecuteCallback callback = session.getExecuteCallback();
            if (callback != null) {
                try {
                    callback.apply(session);
                } catch (Exception e) {
                    android.util.Log.e(TAG, "Exception in execute callback", e);
                }
            }
        });
        session.setFuture(future);
    }

    public static void ffmpegExecute(FFmpegSession session) {
        session.setState(AbstractSession.RUNNING);
        session.setStartTime(new Date());
        try {
            int returnCode = nativeFFmpegExecute(session.getSessionId(), session.getArguments());
            session.setReturnCode(new ReturnCode(returnCode));
            session.setState(AbstractSession.COMPLETED);
            session.setEndTime(new Date());
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.setFailStackTrace(trace.toString());
            session.setState(AbstractSession.FAILED);
            session.setEndTime(new Date());
            android.util.Log.w(TAG, String.format("FFmpeg execute failed: %s.%s",
                    argumentsToString(session.getArguments()), trace));
        }
    }

    public static String argumentsToString(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                builder.append(" ");
            }
            builder.append(arguments[i]);
        }
        return builder.toString();
    }

    private static Process start(String program, String[] arguments) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(program);
        for (String argument : arguments) {
            command.add(argument);
        }
        return new ProcessBuilder(command).start();
    }

    private static int exitCode(long sessionId, int code) {
        return CANCELLED.remove(sessionId) != null ? ReturnCode.CANCEL : code;
    }

    private interface LineSink {
        void accept(String line);
    }

    /** Reads the stream on its own thread, line by line; ffmpeg ends progress lines with '\r'. */
    private static Thread pump(final InputStream stream, final LineSink sink) {
        Thread thread = new Thread(() -> {
            try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = reader.read()) != -1) {
                    if (c == '\n' || c == '\r') {
                        if (line.length() > 0) {
                            sink.accept(line.toString());
                            line.setLength(0);
                        }
                    } else {
                        line.append((char) c);
                    }
                }
                if (line.length() > 0) {
                    sink.accept(line.toString());
                }
            } catch (IOException ignored) {
                // The process was stopped.
            }
        }, "ffmpeg-kit-output");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static String readAll(InputStream stream) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }

    /**
     * The library gets statistics from its native code rather than by parsing text; here they come
     * only from ffmpeg's printed progress lines, and a value a line does not show is reported as
     * 0.
     */
    static Statistics parseStatistics(long sessionId, String line) {
        Matcher time = TIME.matcher(line);
        if (!time.find()) {
            return null;
        }
        double millis = (Integer.parseInt(time.group(2)) * 3600d + Integer.parseInt(time.group(3)) * 60d
                + Double.parseDouble(time.group(4))) * 1000d;
        if (!time.group(1).isEmpty()) {
            millis = -millis;
        }
        Matcher frame = FRAME.matcher(line);
        int frameNumber = frame.find() ? Integer.parseInt(frame.group(1)) : 0;
        Matcher size = SIZE.matcher(line);
        long bytes = 0;
        if (size.find()) {
            long unit = size.group(2).toLowerCase().startsWith("m") ? 1024L * 1024L : 1024L;
            bytes = Long.parseLong(size.group(1)) * unit;
        }
        Matcher speed = SPEED.matcher(line);
        double speedValue = speed.find() ? Double.parseDouble(speed.group(1)) : 0d;
        return new Statistics(sessionId, frameNumber, bytes, millis, speedValue);
    }
}
