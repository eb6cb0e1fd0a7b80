/*
 * Lazily builds a runtime union of the tool output type and two error types, one for invalid LLM
 * generation and one for tool execution failure. The flattened and original member lists are the
 * same three types in the same order. They are set once, under the global type-initialization
 * lock, on the first get call, and the create methods call each member type's get along the way.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.constants.type_ref_types.ToolExecutionError;
import ballerina.ai._1.constants.type_ref_types.ToolOutput;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ToolOutputOrErrors {

    private ToolOutputOrErrors() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        0,
        false,
        0
    );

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
                // Size three matches the assignments in createMemberTypes; the two sizes and the
                // two create methods must change together.
                type.setMemberTypes(
                    createMemberTypes(new Type[3])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[3])
                );
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // Cleared only on success. If setup throws, initializing stays true but
                // initialized stays false. Because the re-entry check also requires this thread to
                // hold the lock, a later call still takes the lock and retries.
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ToolOutput.get();
        memberTypes[1] = LlmInvalidGenerationError.get();
        memberTypes[2] = ToolExecutionError.get();
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ToolOutput.get();
        memberTypes[1] = LlmInvalidGenerationError.get();
        memberTypes[2] = ToolExecutionError.get();
        return memberTypes;
    }
}
