/*
 * On each start, builds the CORS handler from the HTTP runtime config root and stores it in the
 * shared context. The test's preflight request depends on this handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Puts the CORS handler as proxykey39: null unless quarkus.http.cors is true.
 */
public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new CORSRecorder();
        // HttpConfiguration_2 is the same root the OpenAPI step receives, read under quarkus.http.
        context.putValue("proxykey39", ((CORSRecorder) objects[0]).corsHandler(Config.HttpConfiguration_2));
    }

}
