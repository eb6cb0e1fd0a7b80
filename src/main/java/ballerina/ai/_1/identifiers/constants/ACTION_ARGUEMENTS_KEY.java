package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant ACTION_ARGUEMENTS_KEY, the string "arguments".
 */
public class ACTION_ARGUEMENTS_KEY {
    /**
     * Exact, case-sensitive text of nine characters with no surrounding spaces.
     */
    public static BString value = new BmpStringValue("arguments");

    private ACTION_ARGUEMENTS_KEY() {
    }
}
