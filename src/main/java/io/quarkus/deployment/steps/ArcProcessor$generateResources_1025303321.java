/*
 * Obtains the Arc container from the recorder, passing the shutdown context taken from the startup
 * context. It then initialises the bean container with the one listener read from the context and
 * stores the result, which the REST setup step reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/**
 * Starts the Arc container, runs the proxykey2 listener on it and puts the bean container as
 * proxykey142.
 */
public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
            objects[0] = new ArcRecorder();
            // The listener under proxykey2 is put by HttpSecurityProcessor's
            // setupAuthenticationMechanisms step, so that step must run first. List.of throws
            // NullPointerException if the value is null.
            objects[1] = ((ArcRecorder) objects[0]).getContainer(
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
            context.putValue("proxykey142", ((ArcRecorder) objects[0]).initBeanContainer((ArcContainer) objects[1],
                    (List) List.of(context.getValue("proxykey2"))));
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown as IllegalStateException and ends this
            // step.
            throw new IllegalStateException(e);
        }
    }

}
