package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant REACT_AGENT, the string "REACT_AGENT".
 */
public class REACT_AGENT {
    /**
     * Text equals the class name: eleven uppercase characters with one underscore.
     */
    public static BString value = new BmpStringValue("REACT_AGENT");

    private REACT_AGENT() {
    }
}
