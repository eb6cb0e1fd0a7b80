package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant AUTHORIZATION_CODE, the string "authorization_code".
 */
public class AUTHORIZATION_CODE {
    /**
     * Eighteen characters in underscore form; this is different text from AUTHORIZE, which has no
     * underscore.
     */
    public static BString value = new BmpStringValue("authorization_code");

    private AUTHORIZATION_CODE() {
    }
}
