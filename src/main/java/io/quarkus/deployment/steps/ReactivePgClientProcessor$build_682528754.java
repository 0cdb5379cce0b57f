/*
 * Configures the <default> pool from the RuntimeValue under proxykey105, the data source, reactive
 * and PostgreSQL configs and the shutdown context, stores it, then derives the Mutiny pool from
 * the stored value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Reads proxykey105, the started Vertx, and puts the default PgPool as proxykey109 and its
 * Mutiny form as proxykey112. No connection is made until a query.
 */
public class ReactivePgClientProcessor$build_682528754 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new PgPoolRecorder();
        context.putValue("proxykey109", ((PgPoolRecorder) objects[0]).configurePgPool(
                (RuntimeValue) context.getValue("proxykey105"), "<default>", Config.DataSourcesRuntimeConfig,
                Config.DataSourcesReactiveRuntimeConfig, Config.DataSourcesReactivePostgreSQLConfig,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        // The Mutiny pool is built from the value just stored under proxykey109 and read back, so
        // the two puts must keep this order.
        context.putValue("proxykey112",
                ((PgPoolRecorder) objects[0]).mutinyPgPool((RuntimeValue) context.getValue("proxykey109")));
    }

}
