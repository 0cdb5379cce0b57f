/*
 * Runs once during static startup: a fresh SmallRyeReactiveMessagingRecorder builds the messaging
 * context, and deploy_0 stores the result in the shared context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;

/**
 * Puts the messaging context supplier as proxykey130; this code has no channels.
 */
public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new SmallRyeReactiveMessagingRecorder();
        // All four arguments are new, empty lists, each its own instance, so nothing the recorder
        // does to one list reaches another.
        context.putValue("proxykey130", ((SmallRyeReactiveMessagingRecorder) objects[0])
                .createContext(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()));
    }

}
