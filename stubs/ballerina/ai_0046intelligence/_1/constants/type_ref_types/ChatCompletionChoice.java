// Stand-in for the hosted-model client library module's ChatCompletionChoice type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.constants.type_ref_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Reference to the type of the model service's one choice of a chat completion: index, message and finish reason.
 */
public class ChatCompletionChoice {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ChatCompletionChoice", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionChoice() {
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
        typeRef.setReferredType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionChoice.get());
        initialized = true;
        initializing = false;
    }
}
