/*
 * Builds the HTTP security handlers from the HTTP build-time config and a map of named security
 * policies. The authentication handler depends on the proactive flag, and the permission handler
 * takes no arguments. The listener stored last takes the config together with the policy map. The
 * map starts with the permit, deny and authenticated policies, then gets one roles-allowed policy
 * per configured role policy.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the authentication handler as proxykey42, the permission check handler as proxykey49 and
 * the listener that initialises the path permissions as proxykey2, which ArcProcessor reads.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new HttpSecurityRecorder();
        // The config is held in a slot, so the proactive flag, the role policies and
        // initPermissions all read the same object.
        objects[1] = Config.HttpBuildTimeConfig;
        context.putValue("proxykey42", ((HttpSecurityRecorder) objects[0])
                .authenticationMechanismHandler(((HttpBuildTimeConfig) objects[1]).auth.proactive));
        context.putValue("proxykey49", ((HttpSecurityRecorder) objects[0]).permissionCheckHandler());
        objects[2] = new HashMap();
        ((Map) objects[2]).put("permit", new SupplierImpl(new PermitSecurityPolicy()));
        ((Map) objects[2]).put("deny", new SupplierImpl(new DenySecurityPolicy()));
        ((Map) objects[2]).put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
        // Role policies are added after the built-ins, so a role policy named permit, deny or
        // authenticated replaces that built-in. For example, a role policy admin with roles
        // [admin] becomes the entry admin.
        for (Map.Entry<String, PolicyConfig> e : ((HttpBuildTimeConfig) objects[1]).auth.rolePolicy.entrySet()) {
            ((Map) objects[2]).put(e.getKey(),
                    new SupplierImpl(new RolesAllowedHttpSecurityPolicy(e.getValue().rolesAllowed)));
        }
        // ArcProcessor's generateResources step reads this value, so this step must run before it.
        context.putValue("proxykey2", ((HttpSecurityRecorder) objects[0])
                .initPermissions((HttpBuildTimeConfig) objects[1], (Map) objects[2]));
    }

}
