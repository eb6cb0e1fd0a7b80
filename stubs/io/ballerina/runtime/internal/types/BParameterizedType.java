// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** A type that depends on a typedesc parameter (paramIndex); values check against paramValueType. */
public class BParameterizedType extends BType {
    private final Type paramValueType;

    public BParameterizedType(Type paramValueType, int paramIndex) {
        super("", null, false);
        this.paramValueType = paramValueType;
    }

    public Type getParamValueType() { return paramValueType; }

    @Override
    public int getTag() { return TypeTags.PARAMETERIZED; }

    @Override
    public String toString() { return String.valueOf(paramValueType); }
}
