// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** The type of a function value. */
public interface FunctionType extends Type {
    Parameter[] getParameters();
    Type getReturnType();
}
