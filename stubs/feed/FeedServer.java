/*
 * Each playlist request re-reads videos.tsv and returns at most maxResults rows from the page
 * token's offset, with thumbnail URLs built from the Host header so they point back at this
 * server.
 */
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for YouTube on this machine: serves a playlist's items as the YouTube Data API v3
 * playlistItems JSON, in pages (maxResults, pageToken, nextPageToken), from videos.tsv beside this
 * file (videoId, title, publishedAt, thumbnail), and the thumbnails from thumbs/.
 * Start it from the project's root: java stubs/feed/FeedServer.java [port]
 */
public final class FeedServer {

    public static final int PORT = 8187;
    private static final Path DIR = Paths.get("stubs", "feed");

    private FeedServer() {
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Feed stand-in on http://localhost:" + (args.length > 0 ? args[0] : PORT));
    }

    /** Starts serving on localhost at the port; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", FeedServer::playlistItems);
        server.createContext("/thumbs/", FeedServer::thumbnail);
        server.start();
        return server;
    }

    private static void playlistItems(HttpExchange exchange) throws IOException {
        // Only maxResults and pageToken are read; the real API rejects a request without part and
        // a playlist, while this serves every caller the same items.
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        List<String> videos = Files.readAllLines(DIR.resolve("videos.tsv"), StandardCharsets.UTF_8);
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        // A token is page followed by a row index, so page5 resumes at row 5, whereas the real
        // API's tokens are opaque.
        int from = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken").substring(4)) : 0;
        int to = Math.min(from + max, videos.size());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/thumbs/";
        StringBuilder json = new StringBuilder("{\"kind\":\"youtube#playlistItemListResponse\",");
        if (to < videos.size()) {
            json.append("\"nextPageToken\":\"page").append(to).append("\",");
        }
        json.append("\"pageInfo\":{\"totalResults\":").append(videos.size())
                .append(",\"resultsPerPage\":").append(max).append("},\"items\":[");
        for (int i = from; i < to; i++) {
            String[] v = videos.get(i).split("\t");
            json.append(i > from ? "," : "").append("{\"kind\":\"youtube#playlistItem\",\"snippet\":{")
                    .append("\"publishedAt\":").append(quote(v[2]))
                    .append(",\"title\":").append(quote(v[1]))
                    .append(",\"thumbnails\":{\"medium\":{\"url\":").append(quote(base + v[3]))
                    .append(",\"width\":320,\"height\":180}}")
                    .append(",\"position\":").append(i)
                    .append(",\"resourceId\":{\"kind\":\"youtube#video\",\"videoId\":").append(quote(v[0]))
                    .append("}}}");
        }
        json.append("]}");
        send(exchange, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void thumbnail(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("thumbs").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
