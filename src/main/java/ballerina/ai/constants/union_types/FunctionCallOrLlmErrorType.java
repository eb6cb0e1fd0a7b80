/*
 * Supplies the union of the ai module's FunctionCall and LlmError types, built once on demand and
 * then shared. get() returns at once when setup is finished. Otherwise it takes the runtime-wide
 * type-initialization lock, fills both member arrays from the two referenced types' own get()
 * calls, and flags completion.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionCall;
import ballerina.ai._1.constants.type_ref_types.LlmError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class FunctionCallOrLlmErrorType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    }

    private FunctionCallOrLlmErrorType() {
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
                // Both arrays have exactly two slots, matching the two indexes the create methods
                // write.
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
            // Released in finally so that a failure inside a member getter does not leave every
            // other type initialization blocked; initialized then stays false and a later call
            // tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        types[0] = FunctionCall.get();
        types[1] = LlmError.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = FunctionCall.get();
        types[1] = LlmError.get();
    }
}
