package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type MemoryChatSystemMessage, created once at class load.
 */
public class $td$MemoryChatSystemMessage {
    /**
     * MemoryChatSystemMessage.get() is evaluated once here, and this typedesc then serves every
     * reader unchanged.
     */
    public static TypedescValue v = new TypedescValueImpl(MemoryChatSystemMessage.get());

    private $td$MemoryChatSystemMessage() {
    }
}
