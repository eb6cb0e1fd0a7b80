package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.ChatRespMessage;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type ChatRespMessage, created once at class load.
 */
public class $td$ChatRespMessage {
    /**
     * ChatRespMessage.get() runs once, at class load, and this typedesc keeps the type it returned
     * then.
     */
    public static TypedescValue v = new TypedescValueImpl(ChatRespMessage.get());

    private $td$ChatRespMessage() {
    }
}
