/*
 * Builds every bean the Arc container serves, in two kinds. Synthetic beans get their instance
 * lazily from a supplier found by identifier in ArcRecorder.supplierMap. Class beans get theirs
 * from a creator written here. Both are wrapped in ProvidedBean, which keeps one instance per
 * bean. Creators reach other beans through the container with instance and select, so a bean's
 * dependencies are made when it is first made. Fields the container would fill are set by name
 * with inject before the object is handed out.
 */
package io.quarkus.arc.setup;

import io.agroal.api.*;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.*;
import io.quarkus.arc.*;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourcesExcludedFromHealthChecks;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.netty.*;
import io.quarkus.oidc.runtime.*;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.*;
import io.quarkus.security.runtime.*;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.security.*;
import io.smallrye.context.*;
import io.smallrye.health.*;
import io.smallrye.health.api.*;
import io.smallrye.health.registry.*;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.pgclient.PgPool;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Supplier;

import javax.enterprise.inject.*;
import javax.enterprise.util.AnnotationLiteral;
import javax.transaction.TransactionManager;

import org.eclipse.microprofile.health.*;
import org.flywaydb.core.Flyway;

import com.arjuna.ats.internal.jta.transaction.arjunacore.*;

/**
 * The beans that Arc's build would generate, declared by hand. Fields the beans inject are set by
 * name, as the build's injection would.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Every bean goes into this one list, which becomes the bean list of the Components
        // returned below; the order of the calls only sets the order in the list.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans, from the suppliers that SyntheticBeansProcessor's steps put in ArcRecorder.supplierMap
        synthetic(beans, SmallRyeReactiveMessagingContext.class, NONE);
        synthetic(beans, DataSourcesExcludedFromHealthChecks.class, NONE);
        synthetic(beans, JacksonConfigSupport.class, NONE);
        synthetic(beans, DataSourceSupport.class, NONE);
        synthetic(beans, Vertx.class, NONE);
        // PgPool and its Mutiny form use the DEFAULT hash, and Flyway and AgroalDataSource the
        // DEFAULT_QUALIFIED hash, yet none passes a qualifier, so like the rest they get Any and
        // Default.
        synthetic(beans, PgPool.class, DEFAULT);
        synthetic(beans, Router.class, NONE);
        synthetic(beans, SmallRyeManagedExecutor.class, NONE);
        synthetic(beans, Flyway.class, DEFAULT_QUALIFIED);
        // Here the implementation class (Object) and the bean type (String[]) differ, so the
        // five-argument overload is used. The identifier starts with java_lang_Object_, while
        // ProvidedBean.addTypes gives the types String[], Object, Cloneable and Serializable. Only
        // the given qualifier is added beside Any, not Default.
        synthetic(beans, Object.class, "378331e485730beeab5690cc37406fbaf5d47707", String[].class,
                new AnnotationLiteral<CommandLineArguments>() {
                });
        // The two EventLoopGroup beans share a type and are told apart by their qualifiers, which
        // replace Default. Each carries its own hash, so their identifiers, and so their
        // supplierMap entries, differ.
        synthetic(beans, EventLoopGroup.class, "680c87c5b8808c6f92499240dd1a2c28387f21e0",
                MainEventLoopGroup.Literal.INSTANCE);
        synthetic(beans, EventLoopGroup.class, "6dfeb892fe74673f0da1d912091f4301b010770d",
                BossEventLoopGroup.Literal.INSTANCE);
        synthetic(beans, io.vertx.mutiny.ext.web.Router.class, NONE);
        synthetic(beans, BasicAuthenticationMechanism.class, NONE);
        synthetic(beans, io.vertx.mutiny.pgclient.PgPool.class, DEFAULT);
        synthetic(beans, TenantConfigBean.class, NONE);
        synthetic(beans, AgroalDataSource.class, DEFAULT_QUALIFIED);
        synthetic(beans, DefaultTokenIntrospectionUserInfoCache.class, NONE);
        // class beans
        bean(beans, SmallRyeThreadContext.class, () -> new SmallRyeContextPropagationProvider().getAllThreadContext());
        // The identity provider manager is fetched from the container when this bean is made,
        // which creates whichever bean resolves for that type if none exists yet.
        bean(beans, SecurityIdentityAssociation.class, () -> inject(new SecurityIdentityAssociation(),
                "identityProviderManager", instance(IdentityProviderManager.class)));
        // The registries, check lists and settings are private state set by field name. The check
        // lists are Instance handles selected by qualifier, so the checks are looked up when the
        // lists are read. Any gathers every check of the type.
        bean(beans, SmallRyeHealthReporter.class, () -> {
            SmallRyeHealthReporter reporter = inject(new SmallRyeHealthReporter(),
                    "livenessHealthRegistry", new LivenessHealthRegistry(),
                    "readinessHealthRegistry", new ReadinessHealthRegistry(),
                    "wellnessHealthRegistry", new WellnessHealthRegistry(),
                    "startupHealthRegistry", new StartupHealthRegistry(),
                    "emptyChecksOutcome", "UP", "timeoutSeconds", 60,
                    "beanManager", Arc.container().beanManager(),
                    "livenessChecks", checks(HealthCheck.class, Liveness.Literal.INSTANCE),
                    "readinessChecks", checks(HealthCheck.class, Readiness.Literal.INSTANCE),
                    "wellnessChecks", checks(HealthCheck.class, Wellness.Literal.INSTANCE),
                    "startupChecks", checks(HealthCheck.class, Startup.Literal.INSTANCE),
                    "allHealthChecks", checks(HealthCheck.class, Any.Literal.INSTANCE),
                    "asyncLivenessChecks", checks(AsyncHealthCheck.class, Liveness.Literal.INSTANCE),
                    "asyncReadinessChecks", checks(AsyncHealthCheck.class, Readiness.Literal.INSTANCE),
                    "asyncWellnessChecks", checks(AsyncHealthCheck.class, Wellness.Literal.INSTANCE),
                    "asyncStartupChecks", checks(AsyncHealthCheck.class, Startup.Literal.INSTANCE),
                    "allAsyncHealthChecks", checks(AsyncHealthCheck.class, Any.Literal.INSTANCE),
                    "asyncHealthCheckFactory",
                    inject(new AsyncHealthCheckFactory(), "uncheckedExceptionDataStyle", "rootCause"));
            // initChecks runs only after every field above is set, so whatever it reads from the
            // reporter is already in place.
            reporter.initChecks();
            return reporter;
        });
        // The config comes straight from the static Config holders, and the transaction manager
        // and DataSourceSupport come from the container. The synchronization registry is a fresh
        // object shared with no bean. The interceptors are every AgroalPoolInterceptor bean of any
        // qualifier.
        bean(beans, DataSources.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig,
                Config.DataSourcesJdbcRuntimeConfig, instance(TransactionManager.class),
                new TransactionSynchronizationRegistryImple(), instance(DataSourceSupport.class),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE)));
        // The bean is whatever the static transactionManager() returns, cast to
        // TransactionManagerImple; any other implementation fails with ClassCastException on first
        // use.
        bean(beans, TransactionManagerImple.class,
                () -> (TransactionManagerImple) com.arjuna.ats.jta.TransactionManager.transactionManager());
        // Only the anonymous identity provider is registered. The blocking executor calls
        // ExecutorRecorder.getCurrent() for each command, so it uses the executor current when the
        // command runs, not when this bean is built.
        bean(beans, QuarkusIdentityProviderManagerImpl.class, () -> QuarkusIdentityProviderManagerImpl.builder()
                .addProvider(new AnonymousIdentityProvider())
                .setBlockingExecutor(command -> ExecutorRecorder.getCurrent().execute(command)).build());
        // The constructor takes the mechanisms and identity providers as Instance handles; the raw
        // cast lets the wildcard Instance pass. The remaining fields are set afterwards by name.
        bean(beans, HttpAuthenticator.class, () -> inject(new HttpAuthenticator(
                Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class)),
                "identityProviderManager", instance(IdentityProviderManager.class),
                "pathMatchingPolicy", Arc.container().select(PathMatchingHttpSecurityPolicy.class)));
        // The Instance constructor is not public, so construct is used. Building this bean fetches
        // HttpAuthenticator from the container, which makes that bean first if needed.
        bean(beans, HttpAuthorizer.class, () -> inject(construct(HttpAuthorizer.class,
                Arc.container().select(HttpSecurityPolicy.class)),
                "httpAuthenticator", instance(HttpAuthenticator.class),
                "identityProviderManager", instance(IdentityProviderManager.class),
                "controller", new AuthorizationController()));
        bean(beans, PathMatchingHttpSecurityPolicy.class, PathMatchingHttpSecurityPolicy::new);
        bean(beans, OpenApiDocumentService.class, OpenApiDocumentService::new);
        // Apart from the beans, the other Components arguments are empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    // the sha1 of the qualifier lists [], [@Default] and [@javax.enterprise.inject.Default]
    static final String NONE = "97d170e1550eee4afc0af065b78cda302a97674c";
    /**
     * DEFAULT and DEFAULT_QUALIFIED only end identifiers; a bean's qualifiers come from the
     * Annotation arguments alone.
     */
    static final String DEFAULT = "aee89c01c07eb96690b216ec925fce9e6b29f8e2";
    static final String DEFAULT_QUALIFIED = "3cb728d15a0a04006cc75d03f784feb2bba9a5fb";

    /** The identifier is the implementation class and the sha1 of the qualifier list, as the build names it. */
    static void synthetic(List<InjectableBean<?>> beans, Class<?> type, String qualifiersHash,
            Annotation... qualifiers) {
        // Uses the bean type as the implementation class too, which is how every synthetic bean
        // but the command-line one is named.
        synthetic(beans, type, qualifiersHash, type, qualifiers);
    }

    static void synthetic(List<InjectableBean<?>> beans, Class<?> implementation, String qualifiersHash,
            Class<?> type, Annotation... qualifiers) {
        // For example, Vertx.class with NONE gives io_vertx_core_Vertx_ followed by the NONE hash.
        // The supplier lookup below uses this exact string as its key.
        String identifier = implementation.getName().replace('.', '_') + "_" + qualifiersHash;
        // The map is read inside the lambda, so only when an instance is created. The startup
        // steps need only have filled it before the bean's first use, not before getComponents
        // runs.
        beans.add(new ProvidedBean<>(identifier, type, () -> ArcRecorder.supplierMap.get(identifier).get(),
                qualifiers));
    }

    /**
     * Returns an Instance over all beans of the type with that qualifier, used as the health
     * reporter's check lists.
     */
    static Instance<?> checks(Class<?> type, Annotation qualifier) {
        return Arc.container().select(type, qualifier);
    }

    static <T> void bean(List<InjectableBean<?>> beans, Class<T> type, Supplier<T> creator) {
        // The creator is called directly, with no supplierMap lookup. No qualifiers are passed, so
        // ProvidedBean adds Default.
        beans.add(new ProvidedBean<>(type.getName().replace('.', '_'), type, creator));
    }

    static <T> T instance(Class<T> type) {
        // Resolves and creates the bean at once, so a creator that calls this has its dependency
        // made during its own creation.
        return Arc.container().instance(type).get();
    }

    /** Calls the type's constructor that takes an Instance, which is not public. */
    static <T> T construct(Class<T> type, Object argument) {
        try {
            // Only a constructor with exactly one parameter declared as Instance matches. If there
            // is none, NoSuchMethodException is thrown and wrapped below.
            Constructor<T> constructor = type.getDeclaredConstructor(Instance.class);
            constructor.setAccessible(true);
            return constructor.newInstance(argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets each named field, declared by the object's class or a superclass, to the value after it. */
    static <T> T inject(T target, Object... namesAndValues) {
        try {
            // The arguments alternate name and value, so i steps by two and the array must have an
            // even length.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                String name = (String) namesAndValues[i];
                Class<?> c = target.getClass();
                // Walks up from the runtime class until a class declares a field of that name.
                // When a subclass and a superclass both declare it, the nearest declaration is
                // set.
                while (Arrays.stream(c.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                    c = c.getSuperclass();
                }
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                // Field.set unboxes wrapper values, so a boxed value such as the 60 given for
                // timeoutSeconds can fill a primitive field.
                field.set(target, namesAndValues[i + 1]);
            }
            return target;
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or set is rethrown unchecked, so the bean's creation
            // fails at first use.
            throw new IllegalStateException(e);
        }
    }

}
