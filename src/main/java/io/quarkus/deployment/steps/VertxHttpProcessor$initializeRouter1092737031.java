/*
 * Registers routes on two routers at startup. Swagger routes and two catch-all routes go on the
 * router stored under proxykey74, while a new router built by initializeRouter and stored under
 * proxykey153 receives six health routes. One recorder instance makes every addRoute call, each
 * with a BasicRoute carrying the path (and sometimes an order), a handler and a HandlerType. The
 * step relies on proxykey74 having been stored by the preinitializeRouter step. The finalizeRouter
 * step later reads proxykey153 and mounts that router at "/q/", so this step has to run between
 * the two.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that creates the framework router and registers the swagger, health
 * and default routes.
 */
public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask
{


    @Override
    public void deploy(StartupContext $$context)
    {
        $$context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Most slots come in pairs where the second aliases the first, such as 1 and 2 for the
        // first route and 7 and 8 for the first health handler; the 35 slots cover indexes 0 to
        // 34.
        Object[] $$params = new Object[35];
        deploy_0($$context, $$params);
    }
    public void deploy_0(StartupContext $$context, Object[] $$params)
    {
        // BasicRoute is passed to addRoute through a cast to java.util.function.Function, so it
        // must implement that interface or the cast fails at runtime.
        $$params[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_0 = $$params[1];
        String $$v_1 = "/swagger-ui";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_0).setPath($$v_1);
        $$params[2] = $$obj_0;
        // The recorder is created after the first route but before any addRoute call, and every
        // later call reuses it through $$obj_7.
        $$params[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object $$obj_2 = $$context.getValue("proxykey74");
        Object $$obj_3 = $$params[2];
        Object $$obj_4 = $$context.getValue("proxykey58");
        String $$v_5 = "NORMAL";
        // HandlerType.valueOf needs an exact constant name, so a misspelled string throws
        // IllegalArgumentException and stops the step.
        io.quarkus.vertx.http.runtime.HandlerType $$v_6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_5);
        Object $$obj_7 = $$params[0];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_2,(java.util.function.Function)$$obj_3,(io.vertx.core.Handler)$$obj_4,$$v_6);
        // The wildcard form "/swagger-ui*" gets its own BasicRoute but takes the same value under
        // proxykey58 as the exact "/swagger-ui" route.
        $$params[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_8 = $$params[3];
        String $$v_9 = "/swagger-ui*";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_8).setPath($$v_9);
        $$params[4] = $$obj_8;
        // Each addRoute call re-reads the router and handler from the context instead of reusing
        // the locals from the earlier call.
        Object $$obj_10 = $$context.getValue("proxykey74");
        Object $$obj_11 = $$params[4];
        Object $$obj_12 = $$context.getValue("proxykey58");
        String $$v_13 = "NORMAL";
        io.quarkus.vertx.http.runtime.HandlerType $$v_14 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_13);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_10,(java.util.function.Function)$$obj_11,(io.vertx.core.Handler)$$obj_12,$$v_14);
        Object $$obj_15 = $$context.getValue("proxykey69");
        // initializeRouter builds a separate router from the supplier under proxykey69, the same
        // call the preinitializeRouter step uses for the router under proxykey74.
        Object $$obj_16 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).initializeRouter((java.util.function.Supplier)$$obj_15);
        // The new router must be stored before the health routes are added, because they read it
        // back from proxykey153 rather than using the local.
        $$context.putValue("proxykey153",$$obj_16);
        $$params[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_17 = $$params[5];
        // Health paths are registered on the proxykey153 router, which the finalizeRouter step
        // mounts under "/q/".
        String $$v_18 = "/health";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_17).setPath($$v_18);
        $$params[6] = $$obj_17;
        // Each health route gets its own new handler object, so no handler is shared between
        // paths.
        $$params[7] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        $$params[8] = $$params[7];
        Object $$obj_19 = $$context.getValue("proxykey153");
        Object $$obj_20 = $$params[6];
        Object $$obj_21 = $$params[8];
        String $$v_22 = "BLOCKING";
        // All six health routes use BLOCKING, as does "/swagger", while the swagger-ui and
        // catch-all routes use NORMAL.
        io.quarkus.vertx.http.runtime.HandlerType $$v_23 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_22);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_19,(java.util.function.Function)$$obj_20,(io.vertx.core.Handler)$$obj_21,$$v_23);
        $$params[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_24 = $$params[9];
        String $$v_25 = "/health/live";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_24).setPath($$v_25);
        $$params[10] = $$obj_24;
        $$params[11] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        $$params[12] = $$params[11];
        Object $$obj_26 = $$context.getValue("proxykey153");
        Object $$obj_27 = $$params[10];
        Object $$obj_28 = $$params[12];
        String $$v_29 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_30 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_29);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_26,(java.util.function.Function)$$obj_27,(io.vertx.core.Handler)$$obj_28,$$v_30);
        $$params[13] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_31 = $$params[13];
        String $$v_32 = "/health/ready";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_31).setPath($$v_32);
        $$params[14] = $$obj_31;
        $$params[15] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        $$params[16] = $$params[15];
        Object $$obj_33 = $$context.getValue("proxykey153");
        Object $$obj_34 = $$params[14];
        Object $$obj_35 = $$params[16];
        String $$v_36 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_37 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_36);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_33,(java.util.function.Function)$$obj_34,(io.vertx.core.Handler)$$obj_35,$$v_37);
        $$params[17] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_38 = $$params[17];
        String $$v_39 = "/health/group";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_38).setPath($$v_39);
        $$params[18] = $$obj_38;
        $$params[19] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        $$params[20] = $$params[19];
        Object $$obj_40 = $$context.getValue("proxykey153");
        Object $$obj_41 = $$params[18];
        Object $$obj_42 = $$params[20];
        String $$v_43 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_44 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_43);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_40,(java.util.function.Function)$$obj_41,(io.vertx.core.Handler)$$obj_42,$$v_44);
        $$params[21] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_45 = $$params[21];
        String $$v_46 = "/health/well";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_45).setPath($$v_46);
        $$params[22] = $$obj_45;
        $$params[23] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        $$params[24] = $$params[23];
        Object $$obj_47 = $$context.getValue("proxykey153");
        Object $$obj_48 = $$params[22];
        Object $$obj_49 = $$params[24];
        String $$v_50 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_51 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_50);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_47,(java.util.function.Function)$$obj_48,(io.vertx.core.Handler)$$obj_49,$$v_51);
        $$params[25] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_52 = $$params[25];
        String $$v_53 = "/health/started";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_52).setPath($$v_53);
        $$params[26] = $$obj_52;
        // This is the last of the six health routes. After it, the step returns to the router
        // under proxykey74 for the remaining three routes.
        $$params[27] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        $$params[28] = $$params[27];
        Object $$obj_54 = $$context.getValue("proxykey153");
        Object $$obj_55 = $$params[26];
        Object $$obj_56 = $$params[28];
        String $$v_57 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_58 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_57);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_54,(java.util.function.Function)$$obj_55,(io.vertx.core.Handler)$$obj_56,$$v_58);
        $$params[29] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_59 = $$params[29];
        String $$v_60 = "/swagger";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_59).setPath($$v_60);
        $$params[30] = $$obj_59;
        Object $$obj_61 = $$context.getValue("proxykey74");
        Object $$obj_62 = $$params[30];
        // Unlike the swagger-ui routes, "/swagger" takes its handler from proxykey90.
        Object $$obj_63 = $$context.getValue("proxykey90");
        String $$v_64 = "BLOCKING";
        io.quarkus.vertx.http.runtime.HandlerType $$v_65 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_64);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_61,(java.util.function.Function)$$obj_62,(io.vertx.core.Handler)$$obj_63,$$v_65);
        $$params[31] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_66 = $$params[31];
        String $$v_67 = "/";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_66).setPath($$v_67);
        Integer $$v_68 = 10001;
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_66).setOrder($$v_68);
        $$params[32] = $$obj_66;
        Object $$obj_69 = $$context.getValue("proxykey74");
        Object $$obj_70 = $$params[32];
        // Both catch-all routes share the value stored under proxykey151 as their handler.
        Object $$obj_71 = $$context.getValue("proxykey151");
        String $$v_72 = "NORMAL";
        io.quarkus.vertx.http.runtime.HandlerType $$v_73 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_72);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_69,(java.util.function.Function)$$obj_70,(io.vertx.core.Handler)$$obj_71,$$v_73);
        $$params[33] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object $$obj_74 = $$params[33];
        // This route is registered last, after "/", with the same order and handler; only the path
        // differs.
        String $$v_75 = "/*";
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_74).setPath($$v_75);
        Integer $$v_76 = 10001;
        ((io.quarkus.vertx.http.runtime.BasicRoute)$$obj_74).setOrder($$v_76);
        $$params[34] = $$obj_74;
        Object $$obj_77 = $$context.getValue("proxykey74");
        Object $$obj_78 = $$params[34];
        Object $$obj_79 = $$context.getValue("proxykey151");
        String $$v_80 = "NORMAL";
        io.quarkus.vertx.http.runtime.HandlerType $$v_81 = io.quarkus.vertx.http.runtime.HandlerType.valueOf($$v_80);
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)$$obj_7).addRoute((io.quarkus.runtime.RuntimeValue)$$obj_77,(java.util.function.Function)$$obj_78,(io.vertx.core.Handler)$$obj_79,$$v_81);
    }
}
