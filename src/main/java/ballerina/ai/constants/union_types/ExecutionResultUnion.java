/*
 * Assembles the runtime union of ExecutionResult, LlmChatResponse, ExecutionError and Error into
 * one shared instance on the first get(). The member and original lists match entry for entry, so
 * nothing is expanded. The array size of four in get() must stay in step with the indices the
 * create methods write.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.ExecutionError;
import ballerina.ai._1.constants.type_ref_types.ExecutionResult;
import ballerina.ai._1.constants.type_ref_types.LlmChatResponse;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ExecutionResultUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            0,
            false,
            0L
    );

    private ExecutionResultUnion() {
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
                // Marking the build as in progress before any member's get() runs is what lets a
                // recursive call on this thread take the early return instead of building again.
                initializing = true;
                Type[] memberTypes = new Type[4];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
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

    static void createMembers(Type[] memberTypes) {
        // The order stays as written: ExecutionResult and LlmChatResponse first, then the two
        // error types. Each slot is resolved through that type's own get().
        memberTypes[0] = ExecutionResult.get();
        memberTypes[1] = LlmChatResponse.get();
        memberTypes[2] = ExecutionError.get();
        memberTypes[3] = Error.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ExecutionResult.get();
        originalMemberTypes[1] = LlmChatResponse.get();
        originalMemberTypes[2] = ExecutionError.get();
        originalMemberTypes[3] = Error.get();
    }
}
