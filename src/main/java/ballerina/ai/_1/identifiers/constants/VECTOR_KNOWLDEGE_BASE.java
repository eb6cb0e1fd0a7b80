package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant VECTOR_KNOWLDEGE_BASE, the string "VectorKnowledgeBase".
 */
public class VECTOR_KNOWLDEGE_BASE {
    /**
     * Nineteen characters in upper camel case; the held text and the class name are spelled
     * differently, so search for each separately.
     */
    public static BString value = new BmpStringValue("VectorKnowledgeBase");

    private VECTOR_KNOWLDEGE_BASE() {
    }
}
