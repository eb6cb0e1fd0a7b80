// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.TypeTags;

/** A method of an object type. */
public class BMethodType extends BType {
    private final BFunctionType type;

    public BMethodType(String funcName, Module pkg, BObjectType parent, BFunctionType type, long flags) {
        super(funcName, pkg, true);
        this.type = type;
    }

    public BFunctionType getType() { return type; }

    @Override
    public int getTag() { return TypeTags.FUNCTION; }
}
