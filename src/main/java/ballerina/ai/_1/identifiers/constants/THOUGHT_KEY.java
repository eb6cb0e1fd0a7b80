package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant THOUGHT_KEY, the string "thought".
 */
public class THOUGHT_KEY {
    /**
     * Seven lowercase characters in one object, created when this class initialises.
     */
    public static BString value = new BmpStringValue("thought");

    private THOUGHT_KEY() {
    }
}
