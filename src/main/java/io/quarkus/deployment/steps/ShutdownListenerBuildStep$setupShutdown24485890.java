/*
 * Wraps the value read under proxykey155 in a one-element list and sets it, together with the
 * shutdown config, as the recorder's listeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

/**
 * Reads proxykey155, the graceful shutdown filter, and hands it on as the shutdown listener.
 */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // List.of throws NullPointerException if the value under proxykey155 is null, so it must
        // be stored before this step runs.
        objects[0] = new ShutdownRecorder();
        ((ShutdownRecorder) objects[0]).setListeners((List) List.of(context.getValue("proxykey155")),
                Config.ShutdownConfig);
    }

}
