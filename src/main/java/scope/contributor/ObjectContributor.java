/*
 * Declares lookups that, for an owner class in a scope context, add classifiers and properties
 * matching a name, and functions, into a list the caller passes in, and report the names of
 * functions, properties and synthetic members. HOLDER exposes one shared default value built once
 * from an empty list.
 */
package scope.contributor;

import context.ScopeContext;

import java.util.Collection;
import java.util.List;

import collections.CollectionUtils;

import descriptors.ClassDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.PropertyDescriptor;

import names.Name;

public interface ObjectContributor {
    public static final DefaultHolder HOLDER = DefaultHolder.INSTANCE;

    /**
     * Results are added to the caller's list rather than returned, so one list can gather results
     * from several calls.
     */
    void collectClassifiers(ScopeContext scopeContext, ClassDescriptor owner, Name name, List<ClassDescriptor> result);

    void collectFunctions(ScopeContext scopeContext, ClassDescriptor owner, List<FunctionDescriptor> result);

    void collectProperties(ScopeContext scopeContext, ClassDescriptor owner, Name name, Collection<PropertyDescriptor> result);

    void collectSyntheticProperties(ScopeContext scopeContext, ClassDescriptor owner, Name name, Collection<PropertyDescriptor> result);

    List<Name> getFunctionNames(ScopeContext scopeContext, ClassDescriptor owner);

    List<Name> getPropertyNames(ScopeContext scopeContext, ClassDescriptor owner);

    List<Name> getSyntheticNames(ScopeContext scopeContext, ClassDescriptor owner);

    final class DefaultHolder {
        static final DefaultHolder INSTANCE = new DefaultHolder();
        private static final EmptyScope defaultValue = new EmptyScope(CollectionUtils.emptyList());

        private DefaultHolder() {
        }

        public final EmptyScope getDefaultValue() {
            return defaultValue;
        }
    }
}
