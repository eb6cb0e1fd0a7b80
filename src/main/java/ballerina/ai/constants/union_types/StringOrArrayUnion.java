/*
 * Provides the union of string and a string array type, registered under the HTTP module rather
 * than the AI module used by most unions here. get() publishes one BUnionType created in advance
 * and fills its members on the first call, under the runtime's global type lock. Later calls read
 * the volatile initialized flag and return at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrArrayUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", HttpModule.httpModule, 6, false, 0);
    private StringOrArrayUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Protects against the same thread re-entering construction: when initializing is true and
        // this thread holds the lock, the partially set union is returned.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        // String comes first and the array second, and the original list below uses the same
        // order.
        memberTypes[1] = StringArray.arrayType;
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_STRING;
        originalMemberTypes[1] = StringArray.arrayType;
    }

}
