// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** function (params) returns T. */
public class BFunctionType extends BType implements FunctionType {
    private final Parameter[] parameters;
    private final Type returnType;

    /**
     * This stub drops restType and flags, while the runtime's BFunctionType keeps both and returns
     * them from getRestType and getFlags.
     */
    public BFunctionType(Module pkg, Parameter[] params, Type restType, Type returnType, long flags, String name) {
        super(name, pkg, true);
        this.parameters = params == null ? new Parameter[0] : params;
        this.returnType = returnType;
    }

    public BFunctionType(Module pkg, long flags) {
        this(pkg, new Parameter[0], null, null, flags, "function");
    }

    @Override
    public Parameter[] getParameters() { return parameters; }

    @Override
    public Type getReturnType() { return returnType; }

    @Override
    public int getTag() { return TypeTags.FUNCTION; }
}
