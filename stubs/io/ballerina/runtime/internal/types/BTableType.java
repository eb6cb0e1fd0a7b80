// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** table<T> key(...). */
public class BTableType extends BType implements IntersectableReferenceType {
    private final Type constraint;

    public BTableType(Type constraint, boolean readonly) {
        this(constraint, new String[0], readonly);
    }

    public BTableType(Type constraint, String[] fieldNames, boolean readonly) {
        super("table", null, readonly);
        this.constraint = constraint;
    }

    @Override
    public int getTag() { return TypeTags.TABLE; }

    @Override
    public String toString() { return "table<" + constraint + ">"; }
}
