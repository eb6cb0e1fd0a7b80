/*
 * Builds the runtime union of a tool response, a chat response and an invalid-generation error,
 * three members kept in the same order in both lists. The union is filled once under the global
 * type lock, and the same instance is returned on every later call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.LlmChatResponse;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.constants.type_ref_types.LlmToolResponse;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class LlmResponseUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            4,
            false,
            0L
    );

    private LlmResponseUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Only the first thread past the fast path builds. Threads that arrive meanwhile block
        // here until the build ends, then find initialized already set.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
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
        // Each of the three types comes from its own get(). If one of them in turn needs this
        // union on the same thread, the initializing check in get() hands it the partial object.
        memberTypes[0] = LlmToolResponse.get();
        memberTypes[1] = LlmChatResponse.get();
        memberTypes[2] = LlmInvalidGenerationError.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = LlmToolResponse.get();
        originalMemberTypes[1] = LlmChatResponse.get();
        originalMemberTypes[2] = LlmInvalidGenerationError.get();
    }
}
