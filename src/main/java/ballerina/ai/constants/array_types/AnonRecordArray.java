package ballerina.ai.constants.array_types;

import ballerina.ai._1.types.record_types.$anonType$anyRecord$getDeepObjectStyleRequest$_0;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (record {| anydata...; |})[]
public class AnonRecordArray {
    /**
     * Shared (record {| anydata...; |})[] descriptor; -1 length keeps the array open, with any
     * element count allowed.
     */
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, true);

    static {
        // The element is the open anydata record type.
        arrayType.setElementType($anonType$anyRecord$getDeepObjectStyleRequest$_0.get(), 1, false);
    }

    private AnonRecordArray() {

    }
}
