// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

import java.util.Map;

/** A record type. */
public interface RecordType extends Type {
    Map<String, Field> getFields();
}
