// Stand-in for the hosted-model client library module's ChatCompletionRequestMessage type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.constants.type_ref_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Reference to the type of the model service's a message of a chat completion request: role (system, user, assistant, tool), content (text or parts), tool calls of an assistant message, or the tool call a tool message answers.
 */
public class ChatCompletionRequestMessage {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ChatCompletionRequestMessage", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionRequestMessage() {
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
        typeRef.setReferredType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionRequestMessage.get());
        initialized = true;
        initializing = false;
    }
}
