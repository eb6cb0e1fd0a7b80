// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.configurable;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

/** A configurable variable: its module, name, type, source location and whether it is required. */
public class VariableKey {
    public final Module module;
    public final String variable;
    public final Type type;
    public final boolean isRequired;

    public VariableKey(Module module, String variableName, Type type, String location, boolean isRequired) {
        this.module = module;
        this.variable = variableName;
        this.type = type;
        this.isRequired = isRequired;
    }
}
