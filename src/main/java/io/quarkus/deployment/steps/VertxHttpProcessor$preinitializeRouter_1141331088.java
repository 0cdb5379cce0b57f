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
    /**
     * Puts proxykey74 and proxykey77, which initializeRouter and finalizeRouter read, so this step
     * must run before both.
     */
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object $$obj_0 = $$params[0];
        Object $$obj_1 = $$context.getValue("proxykey69");
        Object $$obj_2 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).initializeRouter((java.util.function.Supplier)$$obj_1);
        $$context.putValue("proxykey74",$$obj_2);
        // Read back right after the put, so the Mutiny router is built on the stored router value.
        Object $$obj_3 = $$context.getValue("proxykey74");
        Object $$obj_4 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).createMutinyRouter((io.quarkus.runtime.RuntimeValue)$$obj_3);
        $$context.putValue("proxykey77",$$obj_4);
    }
}
