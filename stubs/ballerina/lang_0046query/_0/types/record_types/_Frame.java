// Stand-in for the query language library's _Frame record type (no registry serves the language libraries).
package ballerina.lang_0046query._0.types.record_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;

/**
 * The frame a query pipeline passes from stage to stage: an open record without declared fields
 * whose entries are any value or error. The pipeline stores the current item under the key
 * {@code $value$} (see {@code helpers}).
 */
public class _Frame {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType type = new BRecordType("_Frame", "_Frame", LangModules.QUERY, 0L, false, 0);

    private _Frame() {
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.restFieldType = new BUnionType(new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR});
                type.setFields(new LinkedHashMap<String, Field>());
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
