package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant FUNCTION_CALL_AGENT, the string "FUNCTION_CALL_AGENT".
 */
public class FUNCTION_CALL_AGENT {
    /**
     * Text equals the class name exactly: nineteen uppercase characters with underscores.
     */
    public static BString value = new BmpStringValue("FUNCTION_CALL_AGENT");

    private FUNCTION_CALL_AGENT() {
    }
}
