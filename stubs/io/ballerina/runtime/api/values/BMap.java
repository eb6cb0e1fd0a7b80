// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

import java.util.Map;

/** A mapping value (map or record). */
public interface BMap<K, V> extends Map<K, V>, BRefValue {
}
