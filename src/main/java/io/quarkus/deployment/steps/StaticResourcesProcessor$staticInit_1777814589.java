/*
 * Runs once during static startup, passing StaticResourcesRecorder.staticInit the set of known
 * static file paths.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

/**
 * Hands on the files the project ships under META-INF/resources: none today.
 */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // The set passed is new and empty, so staticInit is told of no paths at all.
        objects[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder) objects[0]).staticInit(new HashSet());
    }

}
