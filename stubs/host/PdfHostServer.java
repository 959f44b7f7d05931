// Stand-in for the remote PDF host: a small HTTP file server on loopback (JDK HttpServer) that
// serves the files of one folder, answering 404 for a file that is not there.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class PdfHostServer implements AutoCloseable {
    private final HttpServer server;

    /** Serves {@code folder} on the loopback address; port 0 picks a free port. */
    public PdfHostServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File root = folder.getCanonicalFile();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.isFile() || !file.getPath().startsWith(root.getPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The base URL to put in the app's PDF host setting, ending with a slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
