// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;

/** A built-in type without structure (nil, boolean, int, string, any, json, readonly, xml kinds...). */
public class BSimpleType extends BType implements IntersectableReferenceType {
    private final int tag;

    public BSimpleType(int tag, String name, boolean readonly) {
        super(name, null, readonly);
        this.tag = tag;
    }

    @Override
    public int getTag() { return tag; }
}
