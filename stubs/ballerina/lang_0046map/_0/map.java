// Stand-in for the map language library's functions (no registry serves the language libraries).
package ballerina.lang_0046map._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Mapping functions: get, hasKey, keys and remove.
 */
public final class map {
    private map() {
    }

    /** The value stored under key; a missing key panics. */
    public static Object get(Strand strand, MapValue m, BString key) {
        if (!m.containsKey(key)) {
            throw ErrorUtils.createError("{lang.map}KeyNotFound", "cannot find key '" + key.getValue() + "'");
        }
        return m.get(key);
    }

    /** Whether the mapping has an entry for key. */
    public static boolean hasKey(Strand strand, MapValue m, BString key) {
        return m.containsKey(key);
    }

    /** The keys of the mapping, in its order, as a new string list. */
    public static ArrayValue keys(Strand strand, MapValue m) {
        return ArrayValueImpl.of(new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 0), m.keySet());
    }

    /** Removes the entry for key and returns its value; a missing key panics. */
    public static Object remove(Strand strand, MapValue m, BString key) {
        if (!m.containsKey(key)) {
            throw ErrorUtils.createError("{lang.map}KeyNotFound", "cannot find key '" + key.getValue() + "'");
        }
        return m.remove(key);
    }
}
