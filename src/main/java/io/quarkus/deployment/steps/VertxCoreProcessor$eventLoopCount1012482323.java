/*
 * On each start, asks VertxCoreRecorder for the event loop thread count from the Vert.x config
 * root and stores the result in the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Puts the event loop count supplier as proxykey27, which VertxHttpProcessor$openSocket reads.
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // The root passed was filled when Config loaded, from properties under quarkus.vertx.
        context.putValue("proxykey27",
                ((VertxCoreRecorder) objects[0]).calculateEventLoopThreads(Config.VertxConfiguration));
    }

}
