/*
 * Configures Vert.x through VertxCoreRecorder and stores three results in the context. The
 * configureVertx result goes under proxykey69, and the main and boss suppliers under proxykey71
 * and proxykey72. SyntheticBeansProcessor.initRuntime maps these to the Vertx and EventLoopGroup
 * beans. This task reads proxykey63 from ThreadPoolSetup.createExecutor, so that task must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.VertxConfiguration;
        // The empty ArrayList is passed as the List argument through slot 3, which aliases it, so
        // anything configureVertx adds lands in this same list.
        objects[2] = new ArrayList();
        objects[3] = objects[2];
        objects[0] = new VertxCoreRecorder();

        context.putValue("proxykey69", ((VertxCoreRecorder) objects[0]).configureVertx(
                (VertxConfiguration) objects[1],
                LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (List) objects[3],
                (ExecutorService) context.getValue("proxykey63")));
        context.putValue("proxykey71", ((VertxCoreRecorder) objects[0]).mainSupplier());
        context.putValue("proxykey72", ((VertxCoreRecorder) objects[0]).bossSupplier());

    }

}
