/*
 * Starts the HTTP server at startup by calling startServer on a new recorder. It passes the
 * build-time and runtime HTTP configs, the shutdown context, suppliers from proxykey69 and
 * proxykey27, and an empty list. Any throwable from the call, checked or not, is rethrown
 * unchanged through sneakyThrow, so deploy need not declare it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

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
        try
        {
            $$params[1] = Config.HttpBuildTimeConfig;
            $$params[2] = Config.HttpConfiguration_2;
            $$params[3] = new ArrayList();
            $$params[4] = $$params[3];
            $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$params[0]).startServer((java.util.function.Supplier)$$context.getValue("proxykey69"),(io.quarkus.runtime.ShutdownContext)$$context.getValue("io.quarkus.runtime.ShutdownContext"),(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)$$params[1],(io.quarkus.vertx.http.runtime.HttpConfiguration)$$params[2],io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),false,true,(java.util.function.Supplier)$$context.getValue("proxykey27"),(java.util.List)$$params[4],false);
        }
        catch (Throwable $$t)
        {
            // sneakyThrow never returns; writing throw lets the compiler treat this branch as
            // ending.
            throw sneakyThrow($$t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        // The cast to T is unchecked because of erasure, so the original throwable is thrown as it
        // is.
        throw (T)t;
    }
}
