package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant TOKEN, the string "token".
 */
public class TOKEN {
    /**
     * Five characters without the equals sign; TOKEN_WITH_EQUAL holds the six-character form.
     */
    public static BString value = new BmpStringValue("token");

    private TOKEN() {
    }
}
