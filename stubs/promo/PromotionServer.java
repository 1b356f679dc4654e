// Stand-in for the app maker's promotion server: the three app lists, the privacy page and the
// icons, served on this machine from the catalog, page and icon in this folder.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PromotionServer {
    /** Serves on the loopback port; the native-lib settings point the app at it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String list : new String[] {"/home", "/back", "/backlist"}) {
            server.createContext(list, PromotionServer::apps);
        }
        server.createContext("/privacy",
                exchange -> send(exchange, 200, "text/html", read("privacy.html")));
        server.createContext("/icon/",
                exchange -> send(exchange, 200, "image/png", read("icon.png")));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** POST with the form field packagename: the catalog as {"data":[{AppName,PkgName,AppIcon}]}. */
    static void apps(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || field(form, "packagename") == null) {
            send(exchange, 400, "text/plain", "POST the form field packagename".getBytes());
            return;
        }
        try {
            JSONArray data = new JSONArray(new String(read("catalog.json"), StandardCharsets.UTF_8));
            String host = exchange.getRequestHeaders().getFirst("Host");
            for (int i = 0; i < data.length(); i++) {
                JSONObject app = data.getJSONObject(i);
                app.put("AppIcon", "http://" + host + "/icon/" + app.getString("PkgName") + ".png");
            }
            byte[] body = new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", body);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static String field(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name) && eq + 1 < pair.length()) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static byte[] read(String file) throws IOException {
        try (InputStream in = PromotionServer.class.getResourceAsStream(file)) {
            return in.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
