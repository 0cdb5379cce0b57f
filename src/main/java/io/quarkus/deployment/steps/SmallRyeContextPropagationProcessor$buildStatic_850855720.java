/*
 * Loads every ThreadContextProvider and ContextManagerExtension service with ServiceLoader,
 * collects each kind into its own list and passes both lists to configureStaticInit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * Hands the thread context providers and context manager extensions found by ServiceLoader to
 * the context manager builder.
 */
public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new SmallRyeContextPropagationRecorder();
        objects[1] = new ArrayList();
        // ServiceLoader.load uses the thread's context class loader and creates each provider
        // while forEach iterates. A provider that cannot be loaded throws
        // ServiceConfigurationError here.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List) objects[1])::add);
        objects[2] = new ArrayList();
        // If no extension is found, the list stays empty and is still passed on, like the
        // providers list.
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List) objects[2])::add);
        ((SmallRyeContextPropagationRecorder) objects[0]).configureStaticInit((List) objects[1], (List) objects[2]);
    }

}
