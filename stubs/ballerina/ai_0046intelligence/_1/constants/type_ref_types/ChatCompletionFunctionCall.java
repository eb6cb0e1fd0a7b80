// Stand-in for the hosted-model client library module's ChatCompletionFunctionCall type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.constants.type_ref_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Reference to the type of the model service's a function call the model asks for: the function name and its arguments as JSON text.
 */
public class ChatCompletionFunctionCall {
    private static final BTypeReferenceType typeRef = new BTypeReferenceType("ChatCompletionFunctionCall", $_init.$currentModule, 6, false);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionFunctionCall() {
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
        typeRef.setReferredType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionFunctionCall.get());
        initialized = true;
        initializing = false;
    }
}
