// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** A named reference to another type. */
public class BTypeReferenceType extends BType implements IntersectableReferenceType {
    private Type referredType;

    /**
     * typeFlags is ignored here, unlike the runtime, which keeps it.
     */
    public BTypeReferenceType(String typeName, Module pkg, int typeFlags, boolean readonly) {
        super(typeName, pkg, readonly);
    }

    public void setReferredType(Type referredType) { this.referredType = referredType; }

    public Type getReferredType() { return referredType; }

    @Override
    public int getTag() { return TypeTags.TYPE_REFERENCE; }
}
