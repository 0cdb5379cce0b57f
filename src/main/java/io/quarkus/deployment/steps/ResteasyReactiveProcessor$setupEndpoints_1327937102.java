/*
 * Describes a deployment with empty interceptors, exception mappings, context resolvers, features,
 * serialisers, converters and resource lists. Its factory creator comes from the bean container
 * read under proxykey142. The deployment is built with that same container, the shutdown context,
 * the HTTP build-time config and an initialiser factory, then wrapped as a handler and stored.
 * ArcProcessor's generateResources step puts the container, so it must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.*;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.server.core.*;
import org.jboss.resteasy.reactive.server.model.*;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Reads proxykey142 and puts the REST handler, which has no resource classes, as proxykey151.
 */
public class ResteasyReactiveProcessor$setupEndpoints_1327937102 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new ResteasyReactiveRecorder();
        // Every part is a new empty object, so only the factory creator ties this deployment to
        // the application's beans.
        objects[1] = new DeploymentInfo().setInterceptors(new ResourceInterceptors())
                .setExceptionMapping(new ExceptionMapping()).setCtxResolvers(new ContextResolvers())
                .setFeatures(new Features()).setDynamicFeatures(new DynamicFeatures())
                .setSerialisers(new ServerSerialisers()).setResourceClasses(new ArrayList())
                .setLocatableResourceClasses(new ArrayList()).setParamConverterProviders(new ParamConverterProviders())
                .setFactoryCreator(((ResteasyReactiveRecorder) objects[0])
                        .factoryCreator((BeanContainer) context.getValue("proxykey142")));
        // The build would generate the initialiser; with no endpoints it has nothing to do.
        objects[2] = (BeanFactory<ResteasyReactiveInitialiser>) () -> new BeanFactory.BeanInstance() {
            // Each call returns a new initialiser whose body does nothing with the deployment.
            public Object getInstance() {
                return (ResteasyReactiveInitialiser) deployment -> {
                };
            }

            // There is nothing to release on close.
            public void close() {
            }
        };
        // createDeployment gets null in the argument between the HTTP config and the initialiser
        // factory, and NORMAL as the launch mode; handler then wraps the built deployment.
        context.putValue("proxykey151", ((ResteasyReactiveRecorder) objects[0]).handler(
                ((ResteasyReactiveRecorder) objects[0]).createDeployment((DeploymentInfo) objects[1],
                        (BeanContainer) context.getValue("proxykey142"),
                        (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                        Config.HttpBuildTimeConfig, null, (BeanFactory) objects[2], LaunchMode.valueOf("NORMAL"))));
    }

}
