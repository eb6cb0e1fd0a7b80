// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

import java.util.Map;

/** A value with identity and a type (maps, lists, objects, errors, functions, typedescs, handles). */
public interface BRefValue {
    Type getType();

    /**
     * Here every value counts as frozen unless it overrides this; runtime containers start
     * unfrozen.
     */
    default boolean isFrozen() { return true; }

    default void freezeDirect() {
    }

    /** Deep copy; refs maps originals to their copies so shared and cyclic parts are copied once. */
    default Object copy(Map<Object, Object> refs) { return this; }

    /** Deep copy that is frozen (read-only) throughout. */
    default Object frozenCopy(Map<Object, Object> refs) {
        Object c = copy(refs);
        if (c instanceof BRefValue) {
            ((BRefValue) c).freezeDirect();
        }
        return c;
    }
}
