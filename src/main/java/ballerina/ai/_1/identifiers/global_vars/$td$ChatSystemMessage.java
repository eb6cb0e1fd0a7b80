package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type ChatSystemMessage, created once at class load.
 */
public class $td$ChatSystemMessage {
    /**
     * The type is fetched once, when this class loads, and is reused by every reader of v.
     */
    public static TypedescValue v = new TypedescValueImpl(ChatSystemMessage.get());

    private $td$ChatSystemMessage() {
    }
}
