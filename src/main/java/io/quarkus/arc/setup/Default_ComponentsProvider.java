package io.quarkus.arc.setup;

import io.agroal.api.*;
import io.quarkus.agroal.runtime.*;
import io.quarkus.arc.*;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.*;
import io.quarkus.security.runtime.*;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.security.*;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Supplier;

import javax.enterprise.inject.*;
import javax.transaction.TransactionManager;

import com.arjuna.ats.internal.jta.transaction.arjunacore.*;

/**
 * The beans that Arc's build would generate, declared by hand. Fields the beans inject are set by
 * name, as the build's injection would.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        synthetic(beans, DataSourceSupport.class, NONE);
        bean(beans, DataSources.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig,
                Config.DataSourcesJdbcRuntimeConfig, instance(TransactionManager.class),
                new TransactionSynchronizationRegistryImple(), instance(DataSourceSupport.class),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE)));
        bean(beans, TransactionManagerImple.class,
                () -> (TransactionManagerImple) com.arjuna.ats.jta.TransactionManager.transactionManager());
        bean(beans, QuarkusIdentityProviderManagerImpl.class, () -> QuarkusIdentityProviderManagerImpl.builder()
                .addProvider(new AnonymousIdentityProvider())
                .setBlockingExecutor(command -> ExecutorRecorder.getCurrent().execute(command)).build());
        bean(beans, HttpAuthenticator.class, () -> inject(new HttpAuthenticator(
                Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class)),
                "identityProviderManager", instance(IdentityProviderManager.class),
                "pathMatchingPolicy", Arc.container().select(PathMatchingHttpSecurityPolicy.class)));
        bean(beans, HttpAuthorizer.class, () -> inject(construct(HttpAuthorizer.class,
                Arc.container().select(HttpSecurityPolicy.class)),
                "httpAuthenticator", instance(HttpAuthenticator.class),
                "identityProviderManager", instance(IdentityProviderManager.class),
                "controller", new AuthorizationController()));
        bean(beans, PathMatchingHttpSecurityPolicy.class, PathMatchingHttpSecurityPolicy::new);
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    // the sha1 of the empty qualifier list
    static final String NONE = "97d170e1550eee4afc0af065b78cda302a97674c";

    /** The identifier is the implementation class and the sha1 of the qualifier list, as the build names it. */
    static void synthetic(List<InjectableBean<?>> beans, Class<?> type, String qualifiersHash,
            Annotation... qualifiers) {
        synthetic(beans, type, qualifiersHash, type, qualifiers);
    }

    static void synthetic(List<InjectableBean<?>> beans, Class<?> implementation, String qualifiersHash,
            Class<?> type, Annotation... qualifiers) {
        String identifier = implementation.getName().replace('.', '_') + "_" + qualifiersHash;
        beans.add(new ProvidedBean<>(identifier, type, () -> ArcRecorder.supplierMap.get(identifier).get(),
                qualifiers));
    }

    static <T> void bean(List<InjectableBean<?>> beans, Class<T> type, Supplier<T> creator) {
        beans.add(new ProvidedBean<>(type.getName().replace('.', '_'), type, creator));
    }

    static <T> T instance(Class<T> type) {
        return Arc.container().instance(type).get();
    }

    static <T> T construct(Class<T> type, Object argument) {
        try {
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
            for (int i = 0; i < namesAndValues.length; i += 2) {
                String name = (String) namesAndValues[i];
                Class<?> c = target.getClass();
                while (Arrays.stream(c.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
                    c = c.getSuperclass();
                }
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, namesAndValues[i + 1]);
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
