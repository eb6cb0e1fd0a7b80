package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant APPLICATION_X_WWW_FORM_URLENCODED, the string "application/x-www-form-urlencoded".
 */
public class APPLICATION_X_WWW_FORM_URLENCODED {
    /**
     * Thirty-three characters, lowercase with hyphens, built once at class load and shared by all
     * readers.
     */
    public static BString value = new BmpStringValue("application/x-www-form-urlencoded");

    private APPLICATION_X_WWW_FORM_URLENCODED() {
    }
}
