/*
 * Makes a single recorder call: what setupBasicAuth returns for the HTTP build-time config is
 * stored in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Puts the basic authentication mechanism supplier as proxykey44.
 */
public class HttpSecurityProcessor$initBasicAuth_1881575400 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // A fresh recorder is made for this one call and shares nothing with other steps'
        // recorders.
        objects[0] = new HttpSecurityRecorder();
        context.putValue("proxykey44", ((HttpSecurityRecorder) objects[0]).setupBasicAuth(Config.HttpBuildTimeConfig));
    }

}
