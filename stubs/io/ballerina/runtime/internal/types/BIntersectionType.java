// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** T1 & T2 ...; values are checked against the effective type. */
public class BIntersectionType extends BType implements IntersectableReferenceType {
    private final Type[] constituentTypes;
    private final IntersectableReferenceType effectiveType;

    /**
     * This stub ignores typeFlags, unlike the runtime's BIntersectionType, which keeps them for
     * its anydata and pure-type checks.
     */
    public BIntersectionType(String name, Module pkg, Type[] constituentTypes,
                             IntersectableReferenceType effectiveType, int typeFlags, boolean readonly) {
        super(name, pkg, readonly);
        this.constituentTypes = constituentTypes;
        this.effectiveType = effectiveType;
    }

    public List<Type> getConstituentTypes() { return Arrays.asList(constituentTypes); }

    public Type getEffectiveType() { return effectiveType; }

    @Override
    public int getTag() { return TypeTags.INTERSECTION; }

    @Override
    public String toString() {
        if (!typeName.isEmpty()) return super.toString();
        return Arrays.stream(constituentTypes).map(String::valueOf).collect(Collectors.joining(" & "));
    }
}
