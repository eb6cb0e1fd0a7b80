package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant CODE, the string "code".
 */
public class CODE {
    /**
     * Four lowercase characters, distinct text from CODE_CHALLENGE_S256.
     */
    public static BString value = new BmpStringValue("code");

    private CODE() {
    }
}
