/*
 * Wraps one bean for the container. The constructor fills the type set from the class hierarchy
 * and fills the qualifier set. get hands out a single instance, made by the creator on the first
 * call and kept afterwards.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.*;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.*;
import javax.inject.Singleton;

/**
 * A bean that Default_ComponentsProvider declares: its types are the bean class with its
 * superclasses and interfaces, and it has one instance, made on first use.
 */
class ProvidedBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<?> beanClass;
    private final Supplier<T> creator;
    /**
     * Object is always a type and Any always a qualifier, before the constructor adds the rest.
     */
    private final Set<Type> types = new HashSet<>(List.of(Object.class));
    private final Set<Annotation> qualifiers = new HashSet<>(List.of(Any.Literal.INSTANCE));
    private T instance;

    ProvidedBean(String identifier, Class<?> beanClass, Supplier<T> creator, Annotation... qualifiers) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.creator = creator;
        addTypes(beanClass);
        // With no qualifiers given, Default is added. Given ones take Default's place, so such a
        // bean is reached only through its own qualifiers or Any.
        this.qualifiers.addAll(qualifiers.length == 0 ? List.of(Default.Literal.INSTANCE) : List.of(qualifiers));
    }

    private void addTypes(Class<?> type) {
        // add returns false for a type already present, which stops the walk when two interfaces
        // share a superinterface; a null above Object or an interface ends it.
        if (type != null && types.add(type)) {
            addTypes(type.getSuperclass());
            for (Class<?> i : type.getInterfaces()) {
                addTypes(i);
            }
        }
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // Calls the creator every time; only get keeps the result.
        return creator.get();
    }

    @Override
    public synchronized T get(CreationalContext<T> creationalContext) {
        // Being synchronized, concurrent first calls share one creation. The creational context is
        // passed on but never reaches the Supplier creators.
        if (instance == null) {
            instance = create(creationalContext);
        }
        return instance;
    }

}
