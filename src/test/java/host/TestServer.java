package host;

import apiserver.ApiServer;
import java.io.IOException;
import java.net.URI;

/**
 * The stand-in API server for one test class. The app makes its API client once per test JVM
 * (AppInjection.init), from the base URL set first; so each class starts its own fresh server on
 * that same port, and stops it when done.
 */
public final class TestServer {
    private TestServer() {
    }

    public static ApiServer start() throws IOException {
        String url = System.getProperty("velnolor.api.base_url");
        int port = url == null ? 0 : URI.create(url).getPort();
        ApiServer server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start(port));
        return server;
    }
}
