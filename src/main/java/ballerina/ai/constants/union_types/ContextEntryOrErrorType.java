/*
 * Builds, on first use, a shared union type in the ai module whose members are a parameterized
 * ContextEntry type and the module's Error type. The union object is created empty when the class
 * loads, so callers can hold a reference before its members exist. get() fills in the members and
 * original members once, under the runtime's global type-initialization lock, and later calls
 * return that same finished instance.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ContextEntry;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BParameterizedType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ContextEntryOrErrorType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("", AiModule.aiModule, 1, false, 67108864L);
    }

    private ContextEntryOrErrorType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // A get() that re-enters on the thread already building this union, through a member that
        // refers back to it, gets the partly built instance instead of running setup again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        types[0] = new BParameterizedType(ContextEntry.get(), 1);
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = new BParameterizedType(ContextEntry.get(), 1);
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
