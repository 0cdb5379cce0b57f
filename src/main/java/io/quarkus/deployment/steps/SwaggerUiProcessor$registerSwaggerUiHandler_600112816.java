/*
 * On each start, SwaggerUiRecorder builds the handler for the Swagger UI files from a classpath
 * location, a URL path and the Swagger UI runtime config. The step stores it before
 * initializeRouter runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

/**
 * Puts the Swagger UI handler, serving META-INF/resources/openapi-ui at /swagger-ui, as proxykey58.
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new SwaggerUiRecorder();
        // The first argument is the resource location and the second the mount path. The test
        // expects /swagger-ui to redirect to /swagger-ui/.
        context.putValue("proxykey58", ((SwaggerUiRecorder) objects[0]).handler("META-INF/resources/openapi-ui",
                "/swagger-ui", Config.SwaggerUiRuntimeConfig));
    }

}
