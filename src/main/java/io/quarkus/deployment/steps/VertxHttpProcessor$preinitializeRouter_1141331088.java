/*
 * Creates the main HTTP router from the supplier under proxykey69 and stores it under proxykey74,
 * then wraps it in a Mutiny router stored under proxykey77. The later router steps read both keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that creates the main HTTP router and its Mutiny wrapper.
 */
public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask
{


    @Override
    public void deploy(StartupContext $$context)
    {
        $$context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] $$params = new Object[1];
        deploy_0($$context, $$params);
    }
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        $$context.putValue("proxykey74",((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$params[0]).initializeRouter((java.util.function.Supplier)$$context.getValue("proxykey69")));
        // This line reads proxykey74 back from the context, so the put above has to come first.
        $$context.putValue("proxykey77",((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$params[0]).createMutinyRouter((io.quarkus.runtime.RuntimeValue)$$context.getValue("proxykey74")));
    }
}
