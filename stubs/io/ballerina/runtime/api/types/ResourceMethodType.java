// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** A resource method of a client or service type. */
public interface ResourceMethodType extends Type {
    String getAccessor();
    String[] getResourcePath();
}
