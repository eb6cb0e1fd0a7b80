/*
 * Lazily sets up a shared named union of the five built-in scalar types: int, string, boolean,
 * float and decimal. Every member is a PredefinedTypes constant, so setup resolves no other module
 * type. get() still follows the common pattern: check the volatile flag, take the global type
 * lock, recheck, fill both member lists and load annotations.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PrimitiveTypeUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("PrimitiveType", AiModule.aiModule, 6,
                                                          false, 33L);

    private PrimitiveTypeUnion() {
    }

    public static BUnionType get() {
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
                BUnionType type = PrimitiveTypeUnion.type;
                // The five slots match the five assignments in each helper, and both arrays
                // receive the same constant objects in the same order.
                Type[] memberTypes = new Type[5];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[5];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // The flags change only after loadTypeAnnotations returns. If any earlier step
                // throws, the finally block still releases the lock and initialized stays false,
                // so the next call runs setup again.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = PredefinedTypes.TYPE_INT;
        bTypes[1] = PredefinedTypes.TYPE_STRING;
        bTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        bTypes[3] = PredefinedTypes.TYPE_FLOAT;
        bTypes[4] = PredefinedTypes.TYPE_DECIMAL;
    }

    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = PredefinedTypes.TYPE_INT;
        bTypes[1] = PredefinedTypes.TYPE_STRING;
        bTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        bTypes[3] = PredefinedTypes.TYPE_FLOAT;
        bTypes[4] = PredefinedTypes.TYPE_DECIMAL;
    }
}
