// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.function.Function;

/** A function value. Callers run it as function.apply(new Object[]{strand, args...}). */
public class FPValue implements BRefValue {
    public final Function<Object[], Object> function;
    public final FunctionType type;
    public final String name;

    /**
     * isConcurrent is dropped here, unlike the runtime, which keeps it.
     */
    public FPValue(Function<Object[], Object> function, FunctionType type, String name, boolean isConcurrent) {
        this.function = function;
        this.type = type != null ? type : new BFunctionType(null, 0);
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public FunctionType getType() { return type; }

    @Override
    public String toString() { return "function " + (name == null ? "" : name); }
}
