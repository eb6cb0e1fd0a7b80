// Stand-in for the query language library's CompleteEarlyError error type (no registry serves the language libraries).
package ballerina.lang_0046query._0.types.error_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

/**
 * CompleteEarlyError: a query error that ends the query before its input is used up; the reason is its cause.
 */
public class CompleteEarlyError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BErrorType type = new BErrorType("CompleteEarlyError", LangModules.QUERY);

    private CompleteEarlyError() {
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
                typeIds.add(LangModules.QUERY, "CompleteEarlyError", true);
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
