package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant TOKEN_WITH_EQUAL, the string "token=".
 */
public class TOKEN_WITH_EQUAL {
    /**
     * The TOKEN text plus '='; a value appended directly gives token=<value>.
     */
    public static BString value = new BmpStringValue("token=");

    private TOKEN_WITH_EQUAL() {
    }
}
