/*
 * Stands in for the fingerprint session server that the harvester (br.com.solbetix) posts device
 * sessions to: an HTTP server on 127.0.0.1 that keeps each posted session under its session id and
 * answers from what it keeps. POST <path> with a JSON session stores it (400 without an
 * organizationId or sessionId); GET <path>?sessionId=<id> answers the stored session or 404.
 * The setting `solbetix.url` points the harvester at url().
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FingerprintSessionServer {
    public static final String PATH = "/fingerprint/session/mobile";

    private final HttpServer server;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private FingerprintSessionServer(HttpServer server) {
        this.server = server;
    }

    public static FingerprintSessionServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        FingerprintSessionServer stand = new FingerprintSessionServer(http);
        http.createContext(PATH, stand::handle);
        http.start();
        return stand;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The session stored under this id, or null. */
    public String session(String sessionId) {
        return sessions.get(sessionId);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject session;
                try {
                    session = new JSONObject(body);
                } catch (JSONException e) {
                    answer(exchange, 400, "{\"error\":\"not JSON\"}");
                    return;
                }
                String sessionId = session.optString("sessionId");
                if (sessionId.isEmpty() || session.optString("organizationId").isEmpty()) {
                    answer(exchange, 400, "{\"error\":\"organizationId and sessionId are required\"}");
                    return;
                }
                sessions.put(sessionId, body);
                answer(exchange, 201, new JSONObject().put("sessionId", sessionId).put("sessions", sessions.size()).toString());
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String query = exchange.getRequestURI().getQuery();
                String stored = query != null && query.startsWith("sessionId=") ? sessions.get(query.substring(10)) : null;
                if (stored == null) {
                    answer(exchange, 404, "{\"error\":\"no such session\"}");
                } else {
                    answer(exchange, 200, stored);
                }
            } else {
                answer(exchange, 405, "{\"error\":\"method not allowed\"}");
            }
        } catch (JSONException e) {
            answer(exchange, 500, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
