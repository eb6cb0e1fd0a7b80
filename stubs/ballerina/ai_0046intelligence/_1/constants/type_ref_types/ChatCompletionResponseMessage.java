// Stand-in for the hosted-model client library module's ChatCompletionResponseMessage type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.constants.type_ref_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Reference to the type of the model service's the message the model answers with: role, content and tool calls.
 */
public class ChatCompletionResponseMessage {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ChatCompletionResponseMessage", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionResponseMessage() {
    }

    public static BTypeReferenceType get() {
        if (!initialized) {
            initialize();
        }
        return typeRef;
    }

    private static synchronized void initialize() {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        typeRef.setReferredType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionResponseMessage.get());
        initialized = true;
        initializing = false;
    }
}
