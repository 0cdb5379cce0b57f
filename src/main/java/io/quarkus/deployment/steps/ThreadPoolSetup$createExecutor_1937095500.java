/*
 * Creates the runtime executor through ExecutorRecorder.setupRunTime and publishes it as
 * proxykey63, which VertxCoreProcessor.build later reads as its ExecutorService. Its inputs are
 * the ThreadPoolConfig from the Config class, the shared ShutdownContext, and a ThreadFactory
 * (proxykey25) and ContextHandler (proxykey46) left in the context by earlier tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.ThreadPoolConfig;
        objects[0] = new ExecutorRecorder();
        // LaunchMode.valueOf resolves the NORMAL constant by name and would throw
        // IllegalArgumentException if no constant had that name.
        context.putValue("proxykey63",
                ((ExecutorRecorder) objects[0]).setupRunTime(
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        (ThreadPoolConfig) objects[1],
                        LaunchMode.valueOf("NORMAL"),
                        (ThreadFactory) context.getValue("proxykey25"),
                        (ContextHandler) context.getValue("proxykey46")));

    }

}
