// Stand-in for the query language library's CompleteEarlyError type reference (no registry serves the language libraries).
package ballerina.lang_0046query._0.constants.type_ref_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * The named reference to the query library's CompleteEarlyError error type.
 */
public class CompleteEarlyError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BTypeReferenceType type = new BTypeReferenceType("CompleteEarlyError", LangModules.QUERY, 0, true);

    private CompleteEarlyError() {
    }

    public static BTypeReferenceType get() {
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
                type.setReferredType(ballerina.lang_0046query._0.types.error_types.CompleteEarlyError.get());
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
