/*
 * Asks AgroalRecorder for the supplier of the data source named <default>, built from the runtime
 * data source config, and stores it in the startup context for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Puts the default data source supplier as proxykey48.
 */
public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // The array's one slot holds the recorder, which deploy_0 fills before using it.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new AgroalRecorder();
        context.putValue("proxykey48",
                ((AgroalRecorder) objects[0]).agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig));
    }

}
