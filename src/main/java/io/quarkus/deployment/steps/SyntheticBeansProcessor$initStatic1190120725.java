/*
 * Does the same work for the static-init phase. One RuntimeValue (proxykey37) is wrapped by
 * createSupplier and stored as proxykey132. Four context values are then gathered into a HashMap
 * and passed to ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new ArcRecorder();
        // This put must run before the map is built, because the
        // DataSourcesExcludedFromHealthChecks entry reads proxykey132 back from the context.
        context.putValue("proxykey132",
                ((ArcRecorder) objects[0]).createSupplier((RuntimeValue) context.getValue("proxykey37")));
        objects[1] = new HashMap<Object, Object>();

        ((Map) objects[1]).put(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey130"));
        ((Map) objects[1]).put(
                "io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey132"));
        ((Map) objects[1]).put(
                "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey88"));
        ((Map) objects[1]).put(
                "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey54"));
        // Slot 2 is an alias of slot 1, so the recorder gets the same map instance that was filled
        // above.
        objects[2] = objects[1];
        ((ArcRecorder) objects[0]).initStaticSupplierBeans((Map) objects[2]);

    }

}
