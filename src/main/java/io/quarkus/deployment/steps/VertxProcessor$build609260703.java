/*
 * Configures Vert.x with the supplier under proxykey69, two empty maps, the NORMAL launch mode and
 * the shutdown context. It then calls forceStart and stores the result under proxykey105.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Startup step that configures Vert.x and forces it to start.
 */
public class VertxProcessor$build609260703 implements StartupTask
{


    @Override
    public void deploy(StartupContext $$context)
    {
        $$context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] $$params = new Object[5];
        deploy_0($$context, $$params);
    }
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        // Slots 1 and 3 hold two distinct empty HashMaps, aliased by slots 2 and 4. They are
        // passed as the second and last arguments of configureVertx.
        $$params[1] = new HashMap();
        $$params[2] = $$params[1];
        $$params[3] = new HashMap();
        $$params[4] = $$params[3];
        $$params[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        ((io.quarkus.vertx.runtime.VertxRecorder)$$params[0]).configureVertx((java.util.function.Supplier)$$context.getValue("proxykey69"),(java.util.Map)$$params[2],io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),(io.quarkus.runtime.ShutdownContext)$$context.getValue("io.quarkus.runtime.ShutdownContext"),(java.util.Map)$$params[4]);
        $$context.putValue("proxykey105",((io.quarkus.vertx.runtime.VertxRecorder)$$params[0]).forceStart((java.util.function.Supplier)$$context.getValue("proxykey69")));
    }
}
