// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.types.BIntersectionType;

/** A type descriptor. Tags are the constants of TypeTags. */
public interface Type {
    int getTag();
    String getName();
    Module getPackage();
    boolean isReadOnly();
    void setImmutableType(BIntersectionType immutableType);
    BIntersectionType getImmutableType();
}
