// Stand-in for the value language library's functions (no registry serves the language libraries).
package ballerina.lang_0046value._0;

import ballerina.lang_0046__internal._0.Values;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * clone, cloneReadOnly, toString and toJsonString.
 */
public final class value {
    private value() {
    }

    /**
     * A deep copy: lists and mappings are copied member by member, keeping their types;
     * read-only parts and simple values are shared, since they cannot change.
     */
    public static Object clone(Strand strand, Object v) {
        return Values.deepCopy(v, false);
    }

    /**
     * A deep copy that is read-only at every level. A value that is already read-only is
     * returned as it is.
     */
    public static Object cloneReadOnly(Strand strand, Object v) {
        return Values.deepCopy(v, true);
    }

    /**
     * The string form of a value: a string is itself, nil is empty, and lists and mappings are
     * written with their string members quoted.
     */
    public static BString toString(Strand strand, Object v) {
        return StringUtils.fromString(Values.toDisplayString(v));
    }

    /** The JSON text of a value; values that have no JSON form panic. */
    public static BString toJsonString(Strand strand, Object v) {
        return StringUtils.fromString(Values.toJson(v));
    }
}
