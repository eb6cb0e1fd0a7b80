// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.TypeTags;

import java.util.Set;

/** A type made of a set of values (singletons, enums). */
public class BFiniteType extends BType {
    private final Set<?> valueSpace;

    public BFiniteType(String typeName, String originalName, Set<?> valueSpace, int typeFlags) {
        super(typeName, null, true);
        this.valueSpace = valueSpace;
    }

    public Set<?> getValueSpace() { return valueSpace; }

    @Override
    public int getTag() { return TypeTags.FINITE; }

    @Override
    public String toString() { return typeName.isEmpty() ? String.valueOf(valueSpace) : typeName; }
}
