// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;

/** Wraps a plain Java object as a handle value. */
public class HandleValue implements BRefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() { return value; }

    @Override
    public Type getType() { return PredefinedTypes.TYPE_HANDLE; }

    @Override
    public String toString() { return String.valueOf(value); }
}
