package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant NO_RELEVANT_RESPONSE_FROM_THE_LLM, the string "No relevant response from the LLM".
 */
public class NO_RELEVANT_RESPONSE_FROM_THE_LLM {
    /**
     * Message text of 33 characters with LLM in capitals and no trailing period.
     */
    public static BString value = new BmpStringValue("No relevant response from the LLM");

    private NO_RELEVANT_RESPONSE_FROM_THE_LLM() {
    }
}
