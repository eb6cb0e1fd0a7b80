// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** A parameter of a function type. */
public class Parameter {
    public final String name;
    public final boolean isDefault;
    public final Type type;

    public Parameter(String name, boolean isDefault, String defaultFunctionName, Type type) {
        this.name = name;
        this.isDefault = isDefault;
        this.type = type;
    }
}
