/*
 * Wires up the HTTP router at startup: it creates a graceful-shutdown handler, mounts the router
 * stored under proxykey153 onto the router under proxykey74 at "/q/", builds three filters and
 * passes everything to finalizeRouter. It reads values that the preinitializeRouter and
 * initializeRouter steps store, so both of those steps must run first. deploy only records the
 * step name and sizes the slot array. deploy_0 does the work through one recorder instance.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Startup step that mounts the framework router, registers the prioritized filters
 * and finalizes the HTTP router.
 */
public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask
{


    @Override
    public void deploy(StartupContext $$context)
    {
        $$context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Slots 0 to 12 each hold one intermediate value, so the array size has to grow if
        // deploy_0 gains a slot.
        Object[] $$params = new Object[13];
        deploy_0($$context, $$params);
    }
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object $$obj_0 = $$params[0];
        Object $$obj_1 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).createGracefulShutdownHandler();
        // The handler is stored in the context rather than kept in a local. It is read back under
        // the same key as the graceful-shutdown filter argument of finalizeRouter.
        $$context.putValue("proxykey155",$$obj_1);
        Object $$obj_2 = $$context.getValue("proxykey74");
        Object $$obj_3 = $$context.getValue("proxykey153");
        String $$v_4 = "/q/";
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)$$obj_2,(io.quarkus.runtime.RuntimeValue)$$obj_3,$$v_4);
        // Capacity 3 matches the three filters added below, and slot 8 later aliases this same
        // list.
        $$params[7] = new ArrayList(3);
        $$params[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object $$obj_5 = $$params[1];
        Object $$obj_6 = $$context.getValue("proxykey39");
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_5).setHandler((io.vertx.core.Handler)$$obj_6);
        // Each filter pairs a handler from the context with a priority. The three filters get 300,
        // 200 and 100 and enter the list in that order.
        Integer $$v_7 = 300;
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_5).setPriority($$v_7);
        $$params[2] = $$obj_5;
        $$params[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object $$obj_8 = $$params[3];
        Object $$obj_9 = $$context.getValue("proxykey42");
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_8).setHandler((io.vertx.core.Handler)$$obj_9);
        Integer $$v_10 = 200;
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_8).setPriority($$v_10);
        $$params[4] = $$obj_8;
        $$params[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object $$obj_11 = $$params[5];
        Object $$obj_12 = $$context.getValue("proxykey49");
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_11).setHandler((io.vertx.core.Handler)$$obj_12);
        Integer $$v_13 = 100;
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)$$obj_11).setPriority($$v_13);
        $$params[6] = $$obj_11;
        Object $$obj_14 = $$params[7];
        Object $$obj_15 = $$params[2];
        ((java.util.Collection)$$obj_14).add($$obj_15);
        Object $$obj_16 = $$params[4];
        ((java.util.Collection)$$obj_14).add($$obj_16);
        Object $$obj_17 = $$params[6];
        ((java.util.Collection)$$obj_14).add($$obj_17);
        $$params[8] = $$obj_14;
        // Slots 9 to 12 hold the live-reload config, an empty Optional, and the HTTP and shutdown
        // configs taken from static fields of the Config class.
        $$params[9] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        $$params[10] = java.util.Optional.empty();
        $$params[11] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        $$params[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        // Every argument of finalizeRouter is fetched into a local first. The routers under
        // proxykey74 and proxykey77 come from the preinitializeRouter step.
        Object $$obj_18 = $$context.getValue("proxykey142");
        Object $$obj_19 = $$context.getValue("proxykey149");
        Object $$obj_20 = $$params[8];
        Object $$obj_21 = $$context.getValue("proxykey69");
        Object $$obj_22 = $$params[9];
        Object $$obj_23 = $$params[10];
        Object $$obj_24 = $$context.getValue("proxykey74");
        Object $$obj_25 = $$context.getValue("proxykey77");
        String $$v_26 = "NORMAL";
        // valueOf throws IllegalArgumentException if the string matches no LaunchMode constant,
        // which would abort this step.
        io.quarkus.runtime.LaunchMode $$v_27 = io.quarkus.runtime.LaunchMode.valueOf($$v_26);
        Boolean $$v_28 = false;
        String $$v_29 = "/";
        io.vertx.core.Handler $$v_30 = null;
        Object $$obj_31 = $$params[11];
        Object $$obj_32 = $$context.getValue("proxykey155");
        Object $$obj_33 = $$params[12];
        Object $$obj_34 = $$context.getValue("proxykey63");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_0).finalizeRouter((io.quarkus.arc.runtime.BeanContainer)$$obj_18,(java.util.function.Consumer)$$obj_19,(java.util.List)$$obj_20,(java.util.function.Supplier)$$obj_21,(io.quarkus.runtime.LiveReloadConfig)$$obj_22,(java.util.Optional)$$obj_23,(io.quarkus.runtime.RuntimeValue)$$obj_24,(io.quarkus.runtime.RuntimeValue)$$obj_25,$$v_29,$$v_27,$$v_28,$$v_30,(io.quarkus.vertx.http.runtime.HttpConfiguration)$$obj_31,(io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)$$obj_32,(io.quarkus.runtime.shutdown.ShutdownConfig)$$obj_33,(java.util.concurrent.Executor)$$obj_34);
    }
}
