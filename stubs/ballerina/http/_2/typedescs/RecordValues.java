// Stand-in for the HTTP library module's record construction (no registry serves the library modules).
package ballerina.http._2.typedescs;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Builds the module's default values: records of its own types (fields left out take the
 * record's defaults), plain anydata maps and string arrays.
 */
public final class RecordValues {
    private RecordValues() {
    }

    /** A record of the given type from the entries, with the type's defaults for the rest. */
    public static Object create(Type recordType, BInitialValueEntry[] entries) {
        return new TypedescValueImpl(recordType).instantiate(entries);
    }

    /** A map&lt;anydata&gt; from alternating keys and values. */
    public static MapValueImpl<BString, Object> map(Object... keysAndValues) {
        MapValueImpl<BString, Object> m = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((BString) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A string[] holding the given strings. */
    public static ArrayValueImpl strings(BString... items) {
        ArrayValueImpl a = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_STRING),
                new BListInitialValueEntry[0]);
        for (BString s : items) {
            a.append(s);
        }
        return a;
    }
}
