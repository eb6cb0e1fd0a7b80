// Stand-in for the query language library's Error error type (no registry serves the language libraries).
package ballerina.lang_0046query._0.types.error_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

/**
 * The query library's Error: the error a query returns when one of its stages fails; the stage's own error is its cause.
 */
public class Error {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BErrorType type = new BErrorType("Error", LangModules.QUERY);

    private Error() {
    }

    public static BErrorType get() {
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
                type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
                BTypeIdSet typeIds = new BTypeIdSet();
                typeIds.add(LangModules.QUERY, "Error", true);
                type.setTypeIdSet(typeIds);
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
