/*
 * Reads the one value the context holds under proxykey1, puts it in a one-element list and passes
 * the list to the recorder's control method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads proxykey1, the IO thread detector, and hands it to the blocking operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new BlockingOperationRecorder();
        // The capacity of one matches the single element added next.
        objects[1] = new ArrayList(1);
        ((List) objects[1]).add(context.getValue("proxykey1"));
        ((BlockingOperationRecorder) objects[0]).control((List) objects[1]);
    }

}
