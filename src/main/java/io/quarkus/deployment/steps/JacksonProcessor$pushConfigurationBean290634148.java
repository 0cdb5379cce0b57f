/*
 * Makes one recorder call with the Jackson build-time config and stores the returned supplier in
 * the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Puts the Jackson configuration supplier as proxykey88.
 */
public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        // The array's one slot holds the recorder.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new JacksonRecorder();
        context.putValue("proxykey88",
                ((JacksonRecorder) objects[0]).jacksonConfigSupport(Config.JacksonBuildTimeConfig));
    }

}
