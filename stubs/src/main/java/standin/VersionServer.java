/*
 * Stand-in version-check server (not the real one): answers every HTTP request with "0", the
 * reply that marks the version as not valid.
 * Usage: java standin.VersionServer <127.0.0.x address> <port>
 */
package standin;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public final class VersionServer {
    public static HttpServer start(String address, int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", exchange -> {
            byte[] body = "0\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("Stand-in version server on " + args[0] + ":" + args[1]);
    }
}
