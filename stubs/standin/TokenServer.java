// Stand-in for the EZVIZ open API's token endpoint (a sign-in service): a small HTTP server on
// loopback that gives an access token for a form with an appKey and an appSecret.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenServer {
    public static final String PATH = "/api/lapp/token/get";
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private TokenServer() {
    }

    /** Starts the server on a free loopback port; its token address. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, TokenServer::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public static boolean gave(String token) {
        return token != null && tokens.contains(token);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer;
        if (form.getOrDefault("appKey", "").isEmpty() || form.getOrDefault("appSecret", "").isEmpty()) {
            answer = "{\"code\":\"10001\",\"msg\":\"appKey and appSecret are required\"}";
        } else {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            // Only accessToken is returned, and tokens never expire, unlike the EZVIZ API, which
            // also sends expireTime.
            answer = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"accessToken\":\"" + token + "\"}}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
