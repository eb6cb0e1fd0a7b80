// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.configurable;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.Objects;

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

    @Override
    public boolean equals(Object o) {
        return o instanceof VariableKey && Objects.equals(module, ((VariableKey) o).module)
                && variable.equals(((VariableKey) o).variable);
    }

    @Override
    public int hashCode() { return Objects.hash(module, variable); }

    @Override
    public String toString() { return module + ":" + variable; }
}
