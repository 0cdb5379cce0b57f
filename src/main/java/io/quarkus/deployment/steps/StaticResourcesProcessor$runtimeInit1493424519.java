/*
 * On each start, the result of a new StaticResourcesRecorder's start() goes into the shared
 * context. ApplicationImpl runs this after the CORS step and before the router steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

/**
 * Puts the static resources route consumer as proxykey149, which finalizeRouter reads.
 */
public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new StaticResourcesRecorder();
        // Stored as returned, without wrapping, so the reader gets start()'s result directly.
        context.putValue("proxykey149", ((StaticResourcesRecorder) objects[0]).start());
    }

}
