/*
 * Describes the single <default> data source, of kind postgresql with the org.postgresql.Driver
 * class. It wraps the description in DataSourceSupport and stores the supplier the recorder
 * returns for it in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the supplier of the default PostgreSQL data source's support entry as proxykey54.
 */
public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new AgroalRecorder();
        // The map key must be the same name as the entry's first argument, <default>, which is the
        // data source name the Flyway, Agroal and PgPool steps also use.
        objects[1] = new HashMap();
        ((Map) objects[1]).put("<default>",
                new DataSourceSupport.Entry("<default>", "postgresql", "org.postgresql.Driver", true));
        context.putValue("proxykey54", ((AgroalRecorder) objects[0])
                .dataSourceSupportSupplier(new DataSourceSupport(false, false, (Map) objects[1])));
    }

}
