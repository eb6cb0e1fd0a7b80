package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant CODE_CHALLENGE_S256, the string "S256".
 */
public class CODE_CHALLENGE_S256 {
    /**
     * Uppercase S followed by 256, four characters; case matters in comparisons.
     */
    public static BString value = new BmpStringValue("S256");

    private CODE_CHALLENGE_S256() {
    }
}
