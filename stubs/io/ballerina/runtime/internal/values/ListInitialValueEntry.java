// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BListInitialValueEntry;

/** An entry of a list constructor: one expression, or a spread of a list. */
public abstract class ListInitialValueEntry implements BListInitialValueEntry {

    /** One member value. */
    public static class ExpressionEntry extends ListInitialValueEntry {
        public final Object value;

        public ExpressionEntry(Object value) {
            this.value = value;
        }
    }

    /** Every member of a list, in order. */
    public static class SpreadEntry extends ListInitialValueEntry {
        public final Object values;

        public SpreadEntry(Object values) {
            this.values = values;
        }
    }
}
