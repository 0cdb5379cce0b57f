/*
 * Starts the real application on a free port once for the whole class, then exercises it with real
 * HTTP requests and compares CDI beans with the values that the startup steps left in
 * ApplicationImpl.context. All tests share the running application, so stopping it must come last.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.*;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.*;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;

import java.io.ByteArrayOutputStream;
import java.net.*;
import java.net.http.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.logging.*;

import javax.enterprise.util.AnnotationLiteral;

import org.junit.jupiter.api.*;

/** Starts the real ApplicationImpl once and calls it over HTTP; the last test stops it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * The same array instance goes to start, so assertSame can check the CommandLineArguments bean
     * against it.
     */
    static final String[] ARGS = { "an-argument" };
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket is closed again so that the
        // application can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Must be set before new ApplicationImpl loads the class, because Config reads
        // quarkus.http.port only at that moment.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // HttpRequest.Builder.headers rejects an empty argument list, hence the branch. Headers
        // are given as name, value pairs.
        return HttpClient.newHttpClient().send(headers.length == 0 ? request.build() : request.headers(headers).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void restHandlerAnswersOtherPaths404() throws Exception {
        assertEquals(404, send("GET", "/").statusCode());
        assertEquals(404, send("GET", "/some/path").statusCode());
    }

    @Test
    void healthPathsAreUp() throws Exception {
        for (String path : List.of("", "/live", "/ready", "/started", "/well", "/group")) {
            HttpResponse<String> response = send("GET", "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // The empty string tests /q/health itself, and the path doubles as the failure
            // message. The body match needs the exact spacing shown.
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
        }
    }

    @Test
    void syntheticBeansAreTheStepsValues() {
        // assertSame checks identity: each bean must be the very object a step produced, not an
        // equal copy.
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
        // Routers and pools are stored wrapped in RuntimeValue, so getValue unwraps them before
        // the comparison.
        Map.of("proxykey74", io.vertx.ext.web.Router.class, "proxykey77", io.vertx.mutiny.ext.web.Router.class,
                "proxykey109", io.vertx.pgclient.PgPool.class, "proxykey112", io.vertx.mutiny.pgclient.PgPool.class)
                .forEach((key, type) -> assertSame(((RuntimeValue<?>) ApplicationImpl.context.getValue(key)).getValue(),
                        Arc.container().instance(type).get(), key));
        // The event loop groups are stored as suppliers and compared with the qualified beans.
        assertSame(((Supplier<?>) ApplicationImpl.context.getValue("proxykey71")).get(),
                Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        assertSame(((Supplier<?>) ApplicationImpl.context.getValue("proxykey72")).get(),
                Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        // The empty subclass is needed because AnnotationLiteral is abstract.
        assertSame(ARGS, Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {
        }).get());
        assertTrue(Arc.container().instance(HttpAuthenticationMechanism.class).get()
                instanceof BasicAuthenticationMechanism);
        assertNotNull(Arc.container().instance(SmallRyeManagedExecutor.class).get());
    }

    @Test
    void openApiDocumentAndSwaggerUi() throws Exception {
        // Without a format parameter the document comes as YAML. Adding format=json switches the
        // response to JSON.
        assertTrue(send("GET", "/swagger").body().contains("openapi: 3.0.3\ninfo:\n  title: Generated API"));
        assertTrue(send("GET", "/swagger?format=json").body().contains("\"title\" : \"Generated API\""));
        // HttpClient does not follow redirects by default, so the test sees the location header
        // that points to the trailing slash.
        assertEquals("/swagger-ui/", send("GET", "/swagger-ui").headers().firstValue("location").get());
        assertTrue(send("GET", "/swagger-ui/").body().contains("'/swagger'"));
        assertEquals(200, send("GET", "/swagger-ui/swagger-ui-bundle.js").statusCode());
    }

    @Test
    void deniedPathIsRefusedWhileHealthStaysOpen() throws Exception {
        int status = send("GET", "/closed/x").statusCode();
        // Either refusal status passes, so the test does not depend on which one the security
        // layer returns.
        assertTrue(status == 401 || status == 403, "status " + status);
        assertEquals(200, send("GET", "/q/health").statusCode());
    }

    @Test
    void corsPreflightFromAllowedOrigin() throws Exception {
        // A preflight request: OPTIONS with Origin and Access-Control-Request-Method, to which the
        // allowed origin must be echoed back.
        HttpResponse<String> response = send("OPTIONS", "/", "Origin", "http://allowed.example",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://allowed.example", response.headers().firstValue("access-control-allow-origin").get());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopRunsTheShutdownListener() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("io.quarkus.runtime.shutdown").addHandler(handler);
        application.stop();
        // StreamHandler buffers its output, so it is flushed before reading. The captured log text
        // serves as the failure message.
        handler.flush();
        assertFalse(log.toString().contains("Graceful shutdown failed"), log.toString());
    }

}
