package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type ChatUserMessage, created once at class load.
 */
public class $td$ChatUserMessage {
    /**
     * Shared by all readers of v. The wrapped type comes from ChatUserMessage.get() at class load
     * only.
     */
    public static TypedescValue v = new TypedescValueImpl(ChatUserMessage.get());

    private $td$ChatUserMessage() {
    }
}
