package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant HYBRID, the string "HYBRID".
 */
public class HYBRID {
    /**
     * Six uppercase characters, matching the casing of DENSE and SPARSE.
     */
    public static BString value = new BmpStringValue("HYBRID");

    private HYBRID() {
    }
}
