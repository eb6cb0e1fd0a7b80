// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;

/** An entry of a mapping constructor: key and value, or a spread of a mapping's fields. */
public abstract class MappingInitialValueEntry implements BMapInitialValueEntry {

    /** key: value. */
    public static class KeyValueEntry extends MappingInitialValueEntry {
        public final Object key;
        public final Object value;

        public KeyValueEntry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** ...mapping: copies every field. */
    public static class SpreadFieldEntry extends MappingInitialValueEntry {
        public final Object mappingValue;

        public SpreadFieldEntry(Object mappingValue) {
            this.mappingValue = mappingValue;
        }
    }
}
