package ballerina.ai.constants.array_types;

import ballerina.ai._1.types.record_types.AnonRecord;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (AnonRecord)[]
public class AnonRecordArray {
    /**
     * Shared (AnonRecord)[] descriptor; -1 length keeps the array open, with any element count
     * allowed.
     */
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, true);

    static {
        // The element comes from the record-types AnonRecord class.
        arrayType.setElementType(AnonRecord.get(), 1, false);
    }

    private AnonRecordArray() {

    }
}
