/*
 * Boots the application through two ordered lists of startup steps that share one StartupContext.
 * The class initializer prepares logging and config, creates the context and runs the static list
 * once per class loader. doStart stores the command line arguments and then runs the runtime list,
 * and doStop closes the context. Steps exchange data only through keys in the context, so a step
 * that reads a key must come after the step that puts it.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Runs the STATIC steps once, when the class is loaded, and the RUNTIME steps on each start, in
 * the order in which each reads the values that the others put.
 */
public class ApplicationImpl extends Application {

    /**
     * Static, so every start and stop of every instance uses this one context.
     */
    static final StartupContext context;

    static {
        // Set before anything touches java.util.logging, because the JDK reads this property only
        // when its LogManager is first initialized.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // Touching a Config field forces Config to load now, which reads every config root before
        // any step runs.
        Config.ThreadPoolConfig.getClass();
        context = new StartupContext();
        // A step that throws here surfaces as ExceptionInInitializerError, and the class cannot be
        // used afterwards.
        run(new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new SmallRyeHealthProcessor$build1059522731(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556(),
                new ArcProcessor$generateResources_1025303321(),
                new StaticResourcesProcessor$staticInit_1777814589(),
                new ResteasyReactiveProcessor$setupEndpoints_1327937102(),
                new SmallRyeReactiveMessagingProcessor$build_1403496486(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean1652373168(),
                new JacksonProcessor$pushConfigurationBean290634148(),
                new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                new SyntheticBeansProcessor$initStatic1190120725());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Calls each step in argument order on the shared context. An exception ends the loop, so the
     * steps after it never run.
     */
    static void run(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(context);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // Set before the steps run, so any of them can read the arguments. The test checks that
        // the CommandLineArguments bean is this very array.
        context.setCommandLineArguments(args);
        // The thread factory and context handler come before ThreadPoolSetup, the event loop count
        // before openSocket, and the CORS, static resource, Swagger UI and OpenAPI values before
        // initializeRouter and finalizeRouter.
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit_133753238(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new VertxCoreProcessor$build_1776260624(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$preinitializeRouter_1141331088(),
                new HttpSecurityProcessor$initBasicAuth_1881575400(),
                new ReactivePgClientProcessor$build_682528754(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new AgroalProcessor$generateDataSourceBeans_109901991(),
                new FlywayProcessor$createBeansAndStartActions_1520831253(),
                new OidcBuildStep$setup_635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new VertxHttpProcessor$cors_1956812358(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new SwaggerUiProcessor$registerSwaggerUiHandler_600112816(),
                new SmallRyeOpenApiProcessor$handler_912110465(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter748574549(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new VertxHttpProcessor$openSocket_2064782366());
        // Runs only after every runtime step has returned, using the name from getName.
        Timing.printStartupTime(getName(), "1.0", "2.3.0.Final", "agroal, cdi, flyway, jdbc-postgresql, narayana-jta, "
                + "oidc, reactive-pg-client, resteasy-reactive, security, smallrye-context-propagation, smallrye-health, "
                + "smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closes the shared context. The test's final step checks that no shutdown failure is
        // logged after this.
        context.close();
    }

    @Override
    public String getName() {
        return "service";
    }

}
