// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BTypedesc;

/** A typedesc value; instantiate builds a value of the described type from constructor entries. */
public interface TypedescValue extends BTypedesc {
    Object instantiate(BInitialValueEntry[] initialValues);
}
