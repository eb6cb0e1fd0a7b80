// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** stream<T, C>. */
public class BStreamType extends BType {
    private final Type constraint;
    private final Type completionType;

    public BStreamType(Type constraint, Type completionType) {
        super("stream", null, false);
        this.constraint = constraint;
        this.completionType = completionType;
    }

    @Override
    public int getTag() { return TypeTags.STREAM; }

    @Override
    public String toString() { return "stream<" + constraint + "," + completionType + ">"; }
}
