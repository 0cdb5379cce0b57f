/*
 * Builds one SmallRyeConfig when the class loads and fills each public root field from it by
 * reflection. root derives a property prefix, and group creates the object and walks its fields.
 * Each field then goes to group again for a nested group, to map for a map, or to value with a
 * converter picked by converter. name and names turn field names into property segments, and map
 * uses names to decide which property names form a group entry. Properties are read only during
 * static initialization.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.*;
import io.quarkus.datasource.runtime.*;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.*;
import io.quarkus.runtime.annotations.*;
import io.quarkus.runtime.configuration.*;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.*;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.*;
import io.smallrye.config.*;

import java.lang.reflect.*;
import java.util.*;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the startup steps pass, read once from application.properties, system
 * properties and environment, each under its root's prefix.
 */
public class Config {

    /**
     * The host source gets ordinal Integer.MIN_VALUE, the lowest possible, so any other source
     * that sets the same key overrides it.
     */
    static final SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
            .withSources(new HttpHostConfigSource(Integer.MIN_VALUE)).build();
    static {
        // Runs before the root fields below are initialized. Their textual order matters, because
        // root reads config and would find it null if declared above it.
        QuarkusConfigFactory.setConfig(config);
    }

    /**
     * Roots are read once, in declaration order, while the class loads. ApplicationImpl triggers
     * this by touching ThreadPoolConfig.
     */
    public static ThreadPoolConfig ThreadPoolConfig = root(ThreadPoolConfig.class);
    public static VertxConfiguration VertxConfiguration = root(VertxConfiguration.class);
    public static LiveReloadConfig LiveReloadConfig_2 = root(LiveReloadConfig.class);
    public static HttpConfiguration HttpConfiguration_2 = root(HttpConfiguration.class);
    public static ShutdownConfig ShutdownConfig = root(ShutdownConfig.class);
    public static HttpBuildTimeConfig HttpBuildTimeConfig = root(HttpBuildTimeConfig.class);
    public static LogConfig LogConfig = root(LogConfig.class);
    public static LogBuildTimeConfig LogBuildTimeConfig = root(LogBuildTimeConfig.class);
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig = root(ConsoleRuntimeConfig.class);
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig = root(SwaggerUiRuntimeConfig.class);
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig = root(OpenApiRuntimeConfig.class);
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(DataSourcesBuildTimeConfig.class);
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(DataSourcesRuntimeConfig.class);
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(
            DataSourcesJdbcBuildTimeConfig.class);
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(DataSourcesJdbcRuntimeConfig.class);
    public static DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig = root(
            DataSourcesReactiveRuntimeConfig.class);
    public static DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig = root(
            DataSourcesReactivePostgreSQLConfig.class);
    public static OidcConfig OidcConfig = root(OidcConfig.class);
    public static TlsConfig TlsConfig = root(TlsConfig.class);
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig = root(JacksonBuildTimeConfig.class);

    /** The root's prefix is quarkus. and its name, or its class name hyphenated without the Config suffix. */
    static <T> T root(Class<T> type) {
        // Every type passed must carry ConfigRoot, since its name is read without a null check.
        String name = type.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // For example, a class FooBarRuntimeConfig with the default name hyphenates to
            // foo-bar-runtime-config, and the pattern strips -runtime-config, giving the prefix
            // quarkus.foo-bar.
            name = StringUtil.hyphenate(type.getSimpleName())
                    .replaceAll("(-build-time|-run-time|-runtime)?-config(uration)?$", "");
        }
        return group("quarkus." + name, type);
    }

    static <T> T group(String prefix, Class<T> type) {
        try {
            // Needs a no-argument constructor. Fields this method leaves unset keep the values
            // that the constructor or their initializers give.
            T o = type.getDeclaredConstructor().newInstance();
            // Walks up to Object so that inherited fields are filled under the same prefix.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Static, final or synthetic fields are skipped, so none of them maps to a
                    // property.
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0 || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    // A field named ConfigItem.PARENT reads at the group's own prefix. Other
                    // fields add one segment, e.g. a field maxSize under quarkus.x reads
                    // quarkus.x.max-size.
                    String key = name(f).equals(ConfigItem.PARENT) ? prefix : prefix + "." + name(f);
                    ConfigItem item = f.getAnnotation(ConfigItem.class);
                    // Only a ConfigItem annotation can supply a default. Without one, the field
                    // has none.
                    String def = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                    if (f.getType().isAnnotationPresent(ConfigGroup.class)) {
                        f.set(o, group(key, f.getType()));
                    } else if (f.getType() == Map.class) {
                        // Index 1 of Map<K, V> is the value type. The key type is not consulted,
                        // because keys stay strings.
                        f.set(o, map(key, typeArg(f.getGenericType(), 1), f.getAnnotation(ConvertWith.class)));
                    } else {
                        Object v = value(key, def, converter(f.getGenericType(), f.getAnnotation(ConvertWith.class)));
                        if (v != null) {
                            f.set(o, v);
                        }
                    }
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so Config's static initialization fails as a
            // whole.
            throw new IllegalStateException(e);
        }
    }

    /** A map's keys are the segments that follow its name in the property names. */
    static Map<String, Object> map(String prefix, Type valueType, ConvertWith with)
            throws ReflectiveOperationException {
        Map<String, Object> map = new HashMap<>();
        // Scans every property name the config knows, so map entries come only from names that are
        // set, never from defaults.
        for (String property : config.getPropertyNames()) {
            if (!property.startsWith(prefix + ".")) {
                continue;
            }
            String rest = property.substring(prefix.length() + 1);
            // Example: with prefix quarkus.datasource and rest "users".jdbc.url, the closing quote
            // sits at 6, so end is 7. For rest a.b, end is 1.
            int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
            // With no dot, or an opening quote that is never closed, end is at most 0 and the
            // whole rest becomes the key.
            String key = end <= 0 ? rest : rest.substring(0, end);
            String sub = prefix + "." + key;
            // Quotes stay in sub, so the group reads the quoted property names. They are dropped
            // only from the map key.
            key = key.replace("\"", "");
            if (valueType instanceof Class && ((Class<?>) valueType).isAnnotationPresent(ConfigGroup.class)) {
                // a group's entry needs a property that the group holds, e.g. <key>.paths
                String after = end <= 0 || end >= rest.length() ? "" : rest.substring(end + 1).split("\\.")[0];
                if (names((Class<?>) valueType).contains(after)) {
                    // putIfAbsent builds each group entry once, even though several properties
                    // share its key.
                    map.putIfAbsent(key, group(sub, (Class<?>) valueType));
                }
            } else if (end <= 0) {
                // Scalar entries take only names with nothing after the key, so deeper names are
                // ignored here.
                map.put(key, value(sub, ConfigItem.NO_DEFAULT, converter(valueType, with)));
            }
        }
        return map;
    }

    static Object value(String key, String def, Converter<?> converter) {
        String raw = config.getRawValue(key);
        try {
            // The default applies only when the raw value is null and a default was declared.
            // Otherwise the raw value goes to the converter as it is.
            return config.convertValue(key, raw == null && !def.equals(ConfigItem.NO_DEFAULT) ? def : raw, converter);
        } catch (NoSuchElementException e) {
            // Returning null tells group to leave the field's initial value in place.
            return null;
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Converter<?> converter(Type type, ConvertWith with) throws ReflectiveOperationException {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        // Optional and List wrap the converter of their element type, so a ConvertWith annotation
        // applies to the elements, not to the container.
        if (raw == Optional.class) {
            return Converters.newOptionalConverter(converter(typeArg(type, 0), with));
        } else if (raw == java.util.List.class) {
            return Converters.newCollectionConverter(converter(typeArg(type, 0), with), ArrayList::new);
        } else if (with != null) {
            return with.value().getDeclaredConstructor().newInstance();
        } else if (raw == OptionalInt.class) {
            return Converters.newOptionalIntConverter(config.requireConverter(Integer.class));
        } else if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        }
        return config.requireConverter(raw);
    }

    static Type typeArg(Type type, int index) {
        // The type must be parameterized, or the cast fails with ClassCastException.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    static String name(Field f) {
        ConfigItem item = f.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        // Default names hyphenate the field name, e.g. maxPoolSize to max-pool-size. ELEMENT_NAME
        // keeps maxPoolSize, and any other name is used verbatim.
        return name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(f.getName())
                : name.equals(ConfigItem.ELEMENT_NAME) ? f.getName() : name;
    }

    /** The first segments of the names a group holds, through the groups it holds at its own level. */
    static Set<String> names(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // An explicit name may contain dots, so only its first segment is kept, which is
                // the segment map compares against.
                if (!name(f).equals(ConfigItem.PARENT)) {
                    names.add(name(f).split("\\.")[0]);
                } else if (f.getType().isAnnotationPresent(ConfigGroup.class)) {
                    // Fields at the group's own prefix contribute the names of their group instead
                    // of a segment.
                    names.addAll(names(f.getType()));
                }
            }
        }
        return names;
    }
}
