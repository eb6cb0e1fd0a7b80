package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant DENSE, the string "DENSE".
 */
public class DENSE {
    /**
     * Five uppercase characters, with the same casing as SPARSE and HYBRID.
     */
    public static BString value = new BmpStringValue("DENSE");

    private DENSE() {
    }
}
