// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** A field of a record or object type. */
public interface Field {
    String getFieldName();
    Type getFieldType();
    long getFlags();
}
