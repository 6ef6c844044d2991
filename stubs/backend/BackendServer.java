/*
 * Stands in for the app's backend, the HTTP API at R.string.video_info_endpoint (api.AppApiService
 * and api.ReferrerService), on localhost. Post links of TikTok, Instagram, Facebook and Twitter are
 * answered from a catalogue of small sample media files that this server serves itself under
 * /media/; a link it doesn't know gets that platform's error form. Referral counts are kept per
 * referrer in memory, all starting at zero. No network beyond the local socket.
 *
 * The recommended videos (GET /report_country.php?country=) are answered here too, at the address
 * of R.string.report_country_endpoint.
 *
 * Start: java stubs/backend/BackendServer.java [port] [media dir]   (defaults 8089, stubs/backend/media)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    /** What a catalogue post shows: a video with sound, a photo, or a silent video plus an audio track. */
    enum Kind { VIDEO, PHOTO, VIDEO_AND_AUDIO }

    /** The catalogue: platform -> post id (as found in the link) -> kind. */
    static final Map<String, Map<String, Kind>> CATALOGUE = new HashMap<>();

    static {
        CATALOGUE.put("tiktok", Map.of("7300000000000000001", Kind.VIDEO));
        CATALOGUE.put("instagram", Map.of("C0SAMPLEPHO", Kind.PHOTO, "C0SAMPLEVID", Kind.VIDEO));
        CATALOGUE.put("facebook", Map.of("1000000000000001", Kind.VIDEO_AND_AUDIO));
        CATALOGUE.put("twitter", Map.of("1700000000000000001", Kind.VIDEO));
    }

    /** How each platform's post links name the post: host suffixes and a pattern whose group 1 is the id. */
    private static final Map<String, Pattern> LINKS = Map.of(
            "tiktok", Pattern.compile("^https?://(?:[\\w-]+\\.)*tiktok\\.com/(?:@[^/]+/video|v)/(\\d+)"),
            "instagram", Pattern.compile("^https?://(?:[\\w-]+\\.)*instagram\\.com/(?:p|reel|reels|tv)/([\\w-]+)"),
            "facebook", Pattern.compile("^https?://(?:[\\w-]+\\.)*(?:facebook\\.com|fb\\.watch)/(?:.*[?&]v=|(?:[^?]*/)?(?:videos|reel)/)(\\d+)"),
            "twitter", Pattern.compile("^https?://(?:[\\w-]+\\.)*(?:twitter\\.com|x\\.com)/[^/]+/status/(\\d+)"));

    private static final class Referrer {
        final Set<String> devices = new LinkedHashSet<>();
        String vip;
        String dateStart;
    }

    /** Delay after each 1 KiB of a media file sent (0: the whole file at once), for tests of a running download. */
    public volatile long mediaChunkDelayMs;

    private final HttpServer server;
    private final Path mediaDir;
    private final Map<String, Referrer> referrers = new ConcurrentHashMap<>();

    private BackendServer(HttpServer server, Path mediaDir) {
        this.server = server;
        this.mediaDir = mediaDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path media = args.length > 1 ? Paths.get(args[1]) : defaultMediaDir();
        start(port, media);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ (media " + media.toAbsolutePath() + ")");
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, defaultMediaDir());
    }

    public static BackendServer start(int port, Path mediaDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, mediaDir);
        http.createContext("/", backend::handle);
        // Requests are served side by side, as a real server does (a slow download doesn't hold up the rest).
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private static Path defaultMediaDir() {
        String dir = System.getProperty("backend.media");
        return Paths.get(dir != null ? dir : "stubs/backend/media");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/media/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveMedia(exchange, path.substring("/media/".length()));
                return;
            }
            Map<String, String> params = params(exchange);
            String route = method + " " + path;
            switch (route) {
                case "GET /tiktok":
                case "GET /instagram":
                case "GET /facebook":
                case "GET /twitter":
                    sendJson(exchange, 200, media(path.substring(1), required(params, "url"), base(exchange)));
                    return;
                case "GET /report_country.php":
                    sendJson(exchange, 200, recommendedVideos(required(params, "country"), base(exchange)));
                    return;
                case "GET /referrer":
                    required(params, "code");
                    sendJson(exchange, 200, referrerJson(referrer(required(params, "referrer"))));
                    return;
                case "POST /referrer/register":
                    sendJson(exchange, 200, register(params));
                    return;
                case "POST /referrer/vip":
                    sendJson(exchange, 200, activeVip(params));
                    return;
                default:
                    sendJson(exchange, 404, Map.of("message", "no such endpoint: " + route));
            }
        } catch (IllegalArgumentException e) {
            sendJson(exchange, 400, Map.of("message", e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    // ---- media ------------------------------------------------------------------------------

    /** The platform's answer for a post link: the catalogue post's media, or the error form. */
    static Map<String, Object> media(String platform, String link, String base) {
        Matcher m = LINKS.get(platform).matcher(link);
        Kind kind = m.find() ? CATALOGUE.get(platform).get(m.group(1)) : null;
        if (kind == null) {
            return error(platform, "error_video_not_found: " + link);
        }
        String id = m.group(1);
        switch (platform) {
            case "tiktok": return tiktok(id, link, base);
            case "instagram": return instagram(id, kind, base);
            case "facebook": return facebook(id, link, base);
            default: return twitter(base);
        }
    }

    private static Map<String, Object> error(String platform, String message) {
        Map<String, Object> json = new LinkedHashMap<>();
        switch (platform) {
            case "tiktok": json.put("status", "404"); break;
            case "instagram": json.put("status_code", -1); break;
            case "facebook": json.put("error", true); break;
            default: json.put("status_code", 404);
        }
        json.put("message", message);
        return json;
    }

    private static Map<String, Object> tiktok(String id, String link, String base) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status", "100");
        json.put("message", "success");
        json.put("aweme_id", id);
        json.put("thumbnail", base + "media/photo.jpg");
        json.put("name", "sample");
        json.put("auth_id", "sample");
        json.put("url", link);
        json.put("des", "Sample TikTok video");
        json.put("create_time", "1700000000");
        json.put("play_count", "0");
        json.put("video_id", id);
        json.put("auth_avatar", base + "media/photo.jpg");
        json.put("video_link", base + "media/video.mp4");
        json.put("music", base + "media/audio.m4a");
        json.put("dl", base + "media/video.mp4");
        json.put("dl_full_hd", base + "media/video.mp4");
        json.put("snapxcdn", base + "media/video.mp4");
        return json;
    }

    private static Map<String, Object> instagram(String shortcode, Kind kind, String base) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", base + "media/photo.jpg");
        image.put("width", 160);
        image.put("height", 120);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("__type", kind == Kind.PHOTO ? "GraphImage" : "GraphVideo");
        data.put("id", shortcode);
        data.put("shortcode", shortcode);
        data.put("display_url", base + "media/photo.jpg");
        data.put("owner", Map.of("id", "1", "username", "sample", "avatar_url", base + "media/photo.jpg"));
        data.put("stats", Map.of("view_count", 0, "play_count", 0, "like_count", 0, "comment_count", 0));
        data.put("title", kind == Kind.PHOTO ? "Sample Instagram photo" : "Sample Instagram video");
        if (kind == Kind.PHOTO) {
            data.put("items", List.of(image));
        } else {
            data.put("video_url", base + "media/video.mp4");
            data.put("video_duration", 1.0);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status_code", 200);
        json.put("data", data);
        json.put("message", "success");
        return json;
    }

    private static Map<String, Object> facebook(String id, String link, String base) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("link", link);
        data.put("title", "Sample Facebook video");
        data.put("des", "");
        data.put("thumbnail", base + "media/photo.jpg");
        data.put("sd", base + "media/video.mp4");
        // The higher quality comes without sound; its audio track is served apart.
        data.put("mute", Map.of("120p", base + "media/fb_video.mp4"));
        data.put("music", base + "media/audio.m4a");
        data.put("audio_url", base + "media/audio.m4a");
        data.put("duration", "1");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("error", false);
        json.put("data", data);
        json.put("message", "success");
        return json;
    }

    private static Map<String, Object> twitter(String base) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("author_name", "sample");
        data.put("description", "Sample tweet video");
        data.put("view_count", 0);
        data.put("cover_url", base + "media/photo.jpg");
        data.put("playlists", List.of(Map.of("resolution", "160x120", "playlist_url", base + "media/video.mp4")));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status_code", 0);
        json.put("data", data);
        json.put("message", "success");
        return json;
    }

    /**
     * The recommended videos for a country (the catalogue's TikTok posts, the same everywhere), each
     * with the link the app fetches its media by.
     */
    static List<Map<String, Object>> recommendedVideos(String country, String base) {
        if (!country.matches("[A-Za-z]{2}")) {
            throw new IllegalArgumentException("not a country code: " + country);
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (String id : CATALOGUE.get("tiktok").keySet()) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("name", "Sample TikTok video");
            video.put("thumbnail", base + "media/photo.jpg");
            video.put("link", "https://www.tiktok.com/@sample/video/" + id);
            video.put("auth_avatar", base + "media/photo.jpg");
            video.put("auth_name", "sample");
            video.put("video_link", base + "media/video.mp4");
            videos.add(video);
        }
        return videos;
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        Path file = mediaDir.resolve(name).normalize();
        if (name.contains("/") || name.contains("\\") || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, Map.of("message", "no such media: " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) {
            from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int status = 200;
        if (from > 0) {
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length - from);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                // A slow link, when a test asks for one: 1 KiB each mediaChunkDelayMs.
                for (int at = from; at < bytes.length; at += 1024) {
                    out.write(bytes, at, Math.min(1024, bytes.length - at));
                    out.flush();
                    if (mediaChunkDelayMs > 0) sleep(mediaChunkDelayMs);
                }
            }
        }
    }

    private static void sleep(long ms) throws IOException {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".m4a")) return "audio/mp4";
        return "application/octet-stream";
    }

    // ---- referrals --------------------------------------------------------------------------

    private Referrer referrer(String id) {
        return referrers.computeIfAbsent(id, k -> new Referrer());
    }

    /**
     * An install registered through a referrer raises that referrer's count once per device; one
     * registered without a referrer (it couldn't be read) raises none.
     */
    private Map<String, Object> register(Map<String, String> params) {
        String referrerId = params.get("referrer");
        String deviceId = required(params, "device_id");
        required(params, "code");
        if (referrerId == null || referrerId.isEmpty()) {
            return referrerJson(new Referrer());
        }
        Referrer referrer = referrer(referrerId);
        synchronized (referrer) {
            referrer.devices.add(deviceId);
        }
        return referrerJson(referrer);
    }

    /** Puts the referrer on the plan asked for, from now. */
    private Map<String, Object> activeVip(Map<String, String> params) {
        String id = required(params, "id");
        String plan = required(params, "plan");
        required(params, "code");
        Referrer referrer = referrer(id);
        synchronized (referrer) {
            if (!plan.equalsIgnoreCase(referrer.vip)) {
                referrer.vip = plan;
                referrer.dateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            }
        }
        return referrerJson(referrer);
    }

    private static Map<String, Object> referrerJson(Referrer referrer) {
        synchronized (referrer) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("number_referrer", referrer.devices.size());
            json.put("vip", referrer.vip);
            json.put("date_start", referrer.dateStart);
            return json;
        }
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------

    /** The base URL the client reached us at, so media links point back to this server. */
    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        URI uri = exchange.getRequestURI();
        parseForm(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter: " + name);
        }
        return value;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Maps, lists, strings, numbers, booleans and null as JSON. */
    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                sb.append(sep);
                writeJson(sb, item);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
