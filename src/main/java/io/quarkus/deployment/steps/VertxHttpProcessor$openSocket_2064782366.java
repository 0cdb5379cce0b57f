package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

/**
 * Startup step that calls startServer with the HTTP build-time and runtime configuration, NORMAL
 * launch mode and an empty list.
 */
public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask
{


    @Override
    public void deploy(StartupContext $$context)
    {
        $$context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] $$params = new Object[5];
        deploy_0($$context, $$params);
    }
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        // Any Throwable from startServer, checked ones included, is rethrown unchanged through
        // sneakyThrow. This is why deploy_0 needs no throws clause.
        try
        {
            $$params[1] = Config.HttpBuildTimeConfig;
            $$params[2] = Config.HttpConfiguration_2;
            // Fresh empty list. Slot 4 holds the same instance, which is passed as the List
            // argument.
            $$params[3] = new ArrayList();
            $$params[4] = $$params[3];
            $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            Object $$obj_0 = $$params[0];
            Object $$obj_1 = $$context.getValue("proxykey69");
            Object $$obj_2 = $$context.getValue("io.quarkus.runtime.ShutdownContext");
            Object $$obj_3 = $$params[1];
            Object $$obj_4 = $$params[2];
            String $$v_5 = "NORMAL";
            io.quarkus.runtime.LaunchMode $$v_6 = io.quarkus.runtime.LaunchMode.valueOf($$v_5);
            Boolean $$v_7 = false;
            Boolean $$v_8 = true;
            Object $$obj_9 = $$context.getValue("proxykey27");
            Object $$obj_10 = $$params[4];
            Boolean $$v_11 = false;
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).startServer((java.util.function.Supplier)$$obj_1,(io.quarkus.runtime.ShutdownContext)$$obj_2,(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)$$obj_3,(io.quarkus.vertx.http.runtime.HttpConfiguration)$$obj_4,$$v_6,$$v_7,$$v_8,(java.util.function.Supplier)$$obj_9,(java.util.List)$$obj_10,$$v_11);
        }
        catch (Throwable $$t)
        {
            throw sneakyThrow($$t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        // The cast to T is erased, so no ClassCastException arises and the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw.
        throw (T)t;
    }
}
