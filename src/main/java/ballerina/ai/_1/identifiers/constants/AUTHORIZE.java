package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant AUTHORIZE, the string "authorize".
 */
public class AUTHORIZE {
    /**
     * Nine lowercase characters, not the same text as AUTHORIZATION_CODE.
     */
    public static BString value = new BmpStringValue("authorize");

    private AUTHORIZE() {
    }
}
