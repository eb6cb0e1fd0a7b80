package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.TextChunk;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type TextChunk, created once at class load.
 */
public class $td$TextChunk {
    /**
     * Named textChunkTypedesc, not v like most typedesc holders, and callers depend on this name.
     */
    public static TypedescValue textChunkTypedesc = new TypedescValueImpl(TextChunk.get());

    private $td$TextChunk() {
    }
}
