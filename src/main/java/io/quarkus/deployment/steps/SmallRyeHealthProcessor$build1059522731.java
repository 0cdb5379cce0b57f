/*
 * Passes SmallRyeHealthRecorder the class of the first HealthCheckResponseProvider that
 * ServiceLoader lists, once, during ApplicationImpl's static startup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;

import java.util.ServiceLoader;

import org.eclipse.microprofile.health.spi.HealthCheckResponseProvider;

/**
 * Registers the health check response provider named in META-INF/services.
 */
public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        // The one-slot array holds the recorder, the only object this step keeps.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // If no provider is listed, findFirst().get() throws NoSuchElementException and static
        // startup stops. type() hands over the class without creating an instance.
        objects[0] = new SmallRyeHealthRecorder();
        ((SmallRyeHealthRecorder) objects[0]).registerHealthCheckResponseProvider(
                ServiceLoader.load(HealthCheckResponseProvider.class).stream().findFirst().get().type());
    }

}
