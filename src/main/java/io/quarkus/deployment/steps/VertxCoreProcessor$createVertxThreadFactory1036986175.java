/*
 * On each start, stores a worker thread factory built for the NORMAL launch mode in the shared
 * context, ahead of the executor step in doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Puts the worker thread factory as proxykey25, which ThreadPoolSetup$createExecutor reads.
 */
public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // LaunchMode.valueOf resolves the mode by its constant name. A name that matched no
        // constant would throw IllegalArgumentException.
        context.putValue("proxykey25",
                ((VertxCoreRecorder) objects[0]).createThreadFactory(LaunchMode.valueOf("NORMAL")));
    }

}
