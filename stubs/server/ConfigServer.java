// Stand-in for the config server: serves GET /apps with the body of a given file, on this machine.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
    private ConfigServer() {
    }

    // Starts serving file on the loopback address; port 0 picks a free port (server.getAddress()).
    public static HttpServer start(Path file, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps", exchange -> {
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 405, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    // java server.ConfigServer [file] [port]: serves until stopped.
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/server/config.json");
        HttpServer server = start(file, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + file + " at http://localhost:" + server.getAddress().getPort() + "/apps");
    }
}
