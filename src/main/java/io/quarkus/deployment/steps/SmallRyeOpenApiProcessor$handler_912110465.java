/*
 * On each start, builds the OpenAPI document handler from the OpenAPI and HTTP runtime config
 * roots and stores it in the shared context, where a later router step reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/**
 * Puts the OpenAPI document handler as proxykey90, which initializeRouter mounts at /swagger.
 */
public class SmallRyeOpenApiProcessor$handler_912110465 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OpenApiRecorder();
        // The third argument is passed as null. The key string must match the one initializeRouter
        // reads for the handler to be mounted.
        context.putValue("proxykey90", ((OpenApiRecorder) objects[0]).handler(Config.OpenApiRuntimeConfig,
                Config.HttpConfiguration_2, null));
    }

}
