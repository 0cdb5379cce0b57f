/*
 * Combines the OIDC config, the supplier read from proxykey69 and the TLS config in one recorder
 * call and stores the result in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Reads proxykey69, the Vertx supplier, and puts the tenant config bean supplier as proxykey81.
 */
public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OidcRecorder();
        // Both OIDC steps read the same proxykey69 value, so the step that stores it must run
        // before either of them.
        context.putValue("proxykey81", ((OidcRecorder) objects[0]).setup(Config.OidcConfig,
                (Supplier) context.getValue("proxykey69"), Config.TlsConfig));
    }

}
