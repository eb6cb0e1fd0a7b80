package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant TOKEN_TYPE_HINT, the string "token_type_hint".
 */
public class TOKEN_TYPE_HINT {
    /**
     * Fifteen lowercase characters with underscores, compared exactly, both underscores included.
     */
    public static BString value = new BmpStringValue("token_type_hint");

    private TOKEN_TYPE_HINT() {
    }
}
