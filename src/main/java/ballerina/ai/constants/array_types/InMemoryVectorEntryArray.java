/*
 * Defines one open array descriptor whose elements are InMemoryVectorEntry, resolved through
 * InMemoryVectorEntry.get() while this class initializes and shared through arrayType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.InMemoryVectorEntry;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (InMemoryVectorEntry)[]
public class InMemoryVectorEntryArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(InMemoryVectorEntry.get(), 1, false);
    }

    private InMemoryVectorEntryArray() {

    }
}
