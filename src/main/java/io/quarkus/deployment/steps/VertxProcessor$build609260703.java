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
        // Two distinct empty HashMaps are created here. Slots 2 and 4 alias slots 1 and 3, and
        // they are passed as configureVertx's two Map arguments.
        $$params[1] = new HashMap();
        Object $$obj_0 = $$params[1];
        $$params[2] = $$obj_0;
        $$params[3] = new HashMap();
        Object $$obj_1 = $$params[3];
        $$params[4] = $$obj_1;
        $$params[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        Object $$obj_3 = $$params[0];
        Object $$obj_4 = $$context.getValue("proxykey69");
        Object $$obj_5 = $$params[2];
        String $$v_6 = "NORMAL";
        io.quarkus.runtime.LaunchMode $$v_7 = io.quarkus.runtime.LaunchMode.valueOf($$v_6);
        Object $$obj_8 = $$context.getValue("io.quarkus.runtime.ShutdownContext");
        Object $$obj_9 = $$params[4];
        ((io.quarkus.vertx.runtime.VertxRecorder)$$obj_3).configureVertx((java.util.function.Supplier)$$obj_4,(java.util.Map)$$obj_5,$$v_7,(io.quarkus.runtime.ShutdownContext)$$obj_8,(java.util.Map)$$obj_9);
        Object $$obj_10 = $$context.getValue("proxykey69");
        // Runs after configureVertx, on the same recorder and with the same proxykey69 supplier.
        // The result is put as proxykey105.
        Object $$obj_11 = ((io.quarkus.vertx.runtime.VertxRecorder)$$obj_3).forceStart((java.util.function.Supplier)$$obj_10);
        $$context.putValue("proxykey105",$$obj_11);
    }
}
