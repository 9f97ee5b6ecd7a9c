package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend, which can't be had here (JDK only). It answers each request path
 * with the file of that path in its data folder: "/act_center" gets act_center.json, "/banner.png"
 * gets banner.png; a path with no file gets 404. It prints each request's path and form params.
 * Run: java standin.BackendStandIn [port] [data folder], by default 18080 and stubs/data.
 */
public class BackendStandIn {
    public static final int PORT = 18080;
    /** Every request line printed so far, in order. */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                String line = "stand-in: " + exchange.getRequestMethod() + " /" + path + " " + parseForm(body);
                System.out.println(line);
                REQUESTS.add(line);
                File file = new File(dataDir, path);
                if (!file.isFile()) {
                    file = new File(dataDir, path + ".json");
                }
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] data = Files.readAllBytes(file.toPath());
                String name = file.getName();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json")
                        ? "application/json; charset=utf-8" : "image/" + name.substring(name.lastIndexOf('.') + 1));
                exchange.sendResponseHeaders(200, data.length);
                OutputStream out = exchange.getResponseBody();
                out.write(data);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dir);
        System.out.println("stand-in backend on http://localhost:" + port + "/ serving " + dir.getAbsolutePath());
    }
}
