/*
 * Test HTTP server on the loopback interface that answers the remote-config JSON and serves other
 * files from the stubs/remote-config directory. The constructor reads the JSON, rewrites its port
 * and any requested text, starts serving, and sets the system property that holds the config
 * address. close only stops the server and leaves the property in place.
 */
package com.priretia.fopws;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves stubs/remote-config as the stand-in server does, on a free port of this machine, and
 * points the remote-config setting at it. The config's keys can be changed for a test.
 */
final class ConfigServer implements AutoCloseable {
    private final HttpServer server;
    final String config;
    /** A closed latch that a test sets here holds every answer back until it opens, or 5 s. */
    CountDownLatch hold = new CountDownLatch(0);

    ConfigServer(String... replacements) throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String port = String.valueOf(server.getAddress().getPort());
        // Links inside the JSON use port 8000; rewriting them to this server's port makes the
        // follow-up fetches, such as the images and the page, reach this server too.
        String json = new String(Files.readAllBytes(Paths.get("stubs/remote-config/cow/dia11.json")), StandardCharsets.UTF_8)
                .replace(":8000/", ":" + port + "/");
        // Replacements come in pairs, old text then new. For example, the pair "togm": "1" and
        // "togm": "0" flips one key. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        config = json;
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                // The timeout result is ignored, so a latch that never opens still lets the answer
                // go after five seconds.
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Only the config path gets the edited JSON; any other path maps directly to a file
            // under the directory.
            byte[] body = path.equals("/cow/dia11.json") ? config.getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/remote-config" + path));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property stays set after close, so later fetches in the same JVM go to a dead port
        // until another ConfigServer replaces it.
        System.setProperty("remote.config.url", "http://127.0.0.1:" + port + "/cow/dia11.json");
    }

    /** Stops serving; the setting still points here, so fetches fail as with the server down. */
    @Override
    public void close() {
        server.stop(0);
    }
}
