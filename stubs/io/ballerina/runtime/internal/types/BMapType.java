// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** map<T>. */
public class BMapType extends BType implements IntersectableReferenceType {
    private final Type constraint;

    public BMapType(Type constraint, boolean readonly) {
        super("map", null, readonly);
        this.constraint = constraint;
    }

    public Type getConstrainedType() { return constraint; }

    @Override
    public int getTag() { return TypeTags.MAP; }

    @Override
    public String toString() { return "map<" + constraint + ">"; }
}
