// Stand-in for the value language library's Cloneable type reference (no registry serves the language libraries).
package ballerina.lang_0046value._0.constants.type_ref_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * The named reference to the Cloneable union, as used in field, element and parameter types.
 */
public class Cloneable {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BTypeReferenceType type = new BTypeReferenceType("Cloneable", LangModules.VALUE, 0, false);

    private Cloneable() {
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
                type.setReferredType(ballerina.lang_0046value._0.types.union_types.Cloneable.get());
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
