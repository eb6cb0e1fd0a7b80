// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

/** A typedesc value. */
public interface BTypedesc extends BRefValue {
    Type getDescribingType();
}
