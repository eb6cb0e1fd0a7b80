package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant OPENAPI_COMPONENTS_KEY, the string "components".
 */
public class OPENAPI_COMPONENTS_KEY {
    /**
     * Ten lowercase characters in plural form, compared exactly and case-sensitively.
     */
    public static BString value = new BmpStringValue("components");

    private OPENAPI_COMPONENTS_KEY() {
    }
}
