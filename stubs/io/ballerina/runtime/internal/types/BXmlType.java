// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** xml<T>. */
public class BXmlType extends BType implements IntersectableReferenceType {
    private final Type constraint;

    public BXmlType(Type constraint, boolean readonly) {
        super("xml", null, readonly);
        this.constraint = constraint;
    }

    @Override
    public int getTag() { return TypeTags.XML; }

    @Override
    public String toString() { return "xml<" + constraint + ">"; }
}
