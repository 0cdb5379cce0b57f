/*
 * Reads the supplier stored under proxykey69, hands it with the OIDC config to setupTokenCache and
 * stores the result in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Reads proxykey69, the Vertx supplier, and puts the token cache supplier as proxykey83.
 */
public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OidcRecorder();
        // The value is cast to a raw Supplier; anything else stored under that key fails here with
        // ClassCastException.
        context.putValue("proxykey83", ((OidcRecorder) objects[0]).setupTokenCache(Config.OidcConfig,
                (Supplier) context.getValue("proxykey69")));
    }

}
