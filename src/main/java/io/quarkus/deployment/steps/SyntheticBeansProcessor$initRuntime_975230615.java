/*
 * Builds the runtime supplier-bean map from values that earlier startup tasks left in the
 * StartupContext, and hands it to ArcRecorder.initRuntimeSupplierBeans. deploy records the step
 * name, then gives deploy_0 a three-slot scratch array. Four RuntimeValue entries are first
 * wrapped with createSupplier and stored back under new keys, and the map then reads those keys,
 * so those puts must come first. The map also reads proxykey69, proxykey71 and proxykey72, which
 * VertxCoreProcessor.build writes, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The three slots hold the recorder at 0, the HashMap at 1 and the same map again at 2.
        // Adding slots in deploy_0 means enlarging this array.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new ArcRecorder();
        // Each of these four calls reads a RuntimeValue, wraps it as a supplier and stores it
        // under a fresh key from proxykey134 to proxykey137. The map below reads those keys back:
        // proxykey136 becomes the PgPool entry and proxykey134 the Router entry.
        context.putValue("proxykey134",
                ((ArcRecorder) objects[0]).createSupplier((RuntimeValue) context.getValue("proxykey74")));
        context.putValue("proxykey135",
                ((ArcRecorder) objects[0]).createSupplier((RuntimeValue) context.getValue("proxykey77")));
        context.putValue("proxykey136",
                ((ArcRecorder) objects[0]).createSupplier((RuntimeValue) context.getValue("proxykey109")));
        context.putValue("proxykey137",
                ((ArcRecorder) objects[0]).createSupplier((RuntimeValue) context.getValue("proxykey112")));
        // Entry keys are fixed strings. Each value is whatever the context holds under the given
        // key, including the raw command-line arguments, which sit under a named StartupContext
        // key rather than a proxykey.
        objects[1] = new HashMap<Object, Object>();

        ((Map) objects[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey69"));
        ((Map) objects[1]).put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                context.getValue("proxykey136"));
        ((Map) objects[1]).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey134"));
        ((Map) objects[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey79"));
        ((Map) objects[1]).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey67"));
        ((Map) objects[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) objects[1]).put(
                "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey71"));
        ((Map) objects[1]).put(
                "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey72"));
        ((Map) objects[1]).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey135"));
        ((Map) objects[1]).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey44"));
        ((Map) objects[1]).put(
                "io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2",
                context.getValue("proxykey137"));
        ((Map) objects[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey81"));
        ((Map) objects[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey48"));
        ((Map) objects[1]).put(
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey83"));
        // Slot 2 only aliases the HashMap in slot 1 and does not copy it, so the recorder receives
        // exactly the entries put above.
        objects[2] = objects[1];
        ((ArcRecorder) objects[0]).initRuntimeSupplierBeans((Map) objects[2]);

    }

}
