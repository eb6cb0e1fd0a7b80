// Stand-in for the array language library's element type "Type" (no registry serves the language libraries).
package ballerina.lang_0046array._0.constants.type_ref_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * The array library's element type parameter: any value, error values included.
 */
public class Type {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BTypeReferenceType type = new BTypeReferenceType("Type", LangModules.ARRAY, 0, false);

    private Type() {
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
                type.setReferredType(new BUnionType(
                        new io.ballerina.runtime.api.types.Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR}));
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
