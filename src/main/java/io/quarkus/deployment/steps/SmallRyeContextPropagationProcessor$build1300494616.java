/*
 * Configures the context propagation runtime with the executor under proxykey63 and the shutdown
 * context, then stores the managed executor built on that same executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Reads proxykey63, the executor, and puts the managed executor supplier as proxykey79.
 */
public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) objects[0]).configureRuntime(
                (ExecutorService) context.getValue("proxykey63"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // This call runs after configureRuntime and reads proxykey63 again, so both calls receive
        // the same executor object.
        context.putValue("proxykey79", ((SmallRyeContextPropagationRecorder) objects[0])
                .initializeManagedExecutor((ExecutorService) context.getValue("proxykey63")));
    }

}
