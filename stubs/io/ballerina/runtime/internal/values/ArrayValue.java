// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;

/** A list value (array or tuple). */
public interface ArrayValue extends BRefValue, Iterable<Object> {
    Object get(long index);

    Object getRefValue(long index);

    BString getBString(long index);

    void add(long index, Object value);

    void append(Object value);

    Object shift(long index);

    int size();

    boolean isEmpty();

    Object[] getValues();

    Type getElementType();
}
