/*
 * Runs first in static startup: stores VertxCoreRecorder's IO thread detector in the shared
 * context so that the next step in the static list can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Puts the IO thread detector as proxykey1, which BlockingOperationControlBuildStep reads.
 */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // Nothing can read proxykey1 before this put, which is why ApplicationImpl lists this step
        // ahead of BlockingOperationControlBuildStep.
        context.putValue("proxykey1", ((VertxCoreRecorder) objects[0]).detector());
    }

}
