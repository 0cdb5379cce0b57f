/*
 * On each start, stores VertxCoreRecorder's execution context handler in the shared context.
 * ApplicationImpl runs this just after the thread factory step and before the executor step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Puts the execution context handler as proxykey46, which ThreadPoolSetup$createExecutor reads.
 */
public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // Stored as returned, so the executor step receives this same handler instance.
        context.putValue("proxykey46", ((VertxCoreRecorder) objects[0]).executionContextHandler());
    }

}
