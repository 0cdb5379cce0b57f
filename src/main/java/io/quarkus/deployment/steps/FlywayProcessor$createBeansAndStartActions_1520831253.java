/*
 * Resets the recorder's Flyway containers, stores the <default> Flyway supplier in the startup
 * context and then runs the start actions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Puts the default data source's Flyway supplier as proxykey67 and runs the start actions.
 */
public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new FlywayRecorder();
        ((FlywayRecorder) objects[0]).resetFlywayContainers();
        context.putValue("proxykey67", ((FlywayRecorder) objects[0]).flywaySupplier("<default>"));
        ((FlywayRecorder) objects[0]).doStartActions();
    }

}
