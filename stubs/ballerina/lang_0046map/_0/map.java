// Stand-in for the map language library's functions (no registry serves the language libraries).
package ballerina.lang_0046map._0;

import ballerina.lang_0046__internal._0.Values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping functions: get, hasKey, keys and remove.
 */
public final class map {
    private map() {
    }

    /** The value stored under key; a missing key panics. */
    public static Object get(Strand strand, MapValue m, BString key) {
        if (!m.containsKey(key)) {
            throw Values.panic("{lang.map}KeyNotFound", "cannot find key '" + key.getValue() + "'");
        }
        return m.get(key);
    }

    /** Whether the mapping has an entry for key. */
    public static boolean hasKey(Strand strand, MapValue m, BString key) {
        return m.containsKey(key);
    }

    /** The keys of the mapping, in its order, as a new string list. */
    public static ArrayValue keys(Strand strand, MapValue m) {
        List<Object> keys = new ArrayList<>(m.keySet());
        return Values.newArray(new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 0), keys);
    }

    /** Removes the entry for key and returns its value; a missing key panics. */
    public static Object remove(Strand strand, MapValue m, BString key) {
        if (!m.containsKey(key)) {
            throw Values.panic("{lang.map}KeyNotFound", "cannot find key '" + key.getValue() + "'");
        }
        Values.checkMutable(m);
        return m.remove(key);
    }
}
