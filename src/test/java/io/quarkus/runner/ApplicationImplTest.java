package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.*;
import java.net.http.*;
import java.util.logging.*;

import org.junit.jupiter.api.*;

/** Starts the real ApplicationImpl once and calls it over HTTP; the last test stops it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static final String[] ARGS = { "an-argument" };
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        return HttpClient.newHttpClient().send(headers.length == 0 ? request.build() : request.headers(headers).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void restHandlerAnswersOtherPaths404() throws Exception {
        assertEquals(404, send("GET", "/").statusCode());
        assertEquals(404, send("GET", "/some/path").statusCode());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopRunsTheShutdownListener() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("io.quarkus.runtime.shutdown").addHandler(handler);
        application.stop();
        handler.flush();
        assertFalse(log.toString().contains("Graceful shutdown failed"), log.toString());
    }

}
