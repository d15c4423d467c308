// Stand-in for the label config server and the region service: a small HTTP server on this
// machine that serves the files of one folder by request path. serve() makes it the JVM's HTTP
// proxy, so the code's own URLs reach it.
package labelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LabelServer {
    /**
     * The data shipped with the stand-in: label/config.json (the region list), label/NAME.json
     * (one label each) and cityjson (the region service's answer).
     */
    public static final File FILES = new File("stubs/labelserver/files");
    private static HttpServer server;
    private static volatile File root = FILES;

    private LabelServer() {
    }

    /**
     * Serves the files under dir, starting the server once, and points http.proxyHost and
     * http.proxyPort at it.
     */
    public static synchronized void serve(File dir) throws IOException {
        root = dir;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    File file = new File(root, exchange.getRequestURI().getPath());
                    boolean found = file.isFile();
                    byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                    exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
