/*
 * Passes the build-time data source config to the recorder and stores what
 * configureDataSourcesExcludedFromHealthChecks returns in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesExcludedFromHealthChecksRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Puts the data sources excluded from health checks as proxykey37.
 */
public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1652373168 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        // The array's one slot holds the recorder created at the start of deploy_0.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new DataSourcesExcludedFromHealthChecksRecorder();
        context.putValue("proxykey37", ((DataSourcesExcludedFromHealthChecksRecorder) objects[0])
                .configureDataSourcesExcludedFromHealthChecks(Config.DataSourcesBuildTimeConfig));
    }

}
