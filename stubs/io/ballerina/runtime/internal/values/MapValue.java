// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMap;

/** A mapping value (map or record). */
public interface MapValue<K, V> extends BMap<K, V> {
}
