// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.ResourceMethodType;

/** A client object type, with its resource methods. */
public class BClientType extends BObjectType {

    public BClientType(String name, Module pkg, long flags) {
        super(name, pkg, flags);
    }

    /** Nothing here looks up a client's resource methods, so they are not kept. */
    public void setResourceMethods(ResourceMethodType[] methods) { }
}
