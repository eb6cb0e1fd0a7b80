package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant SPARSE, the string "SPARSE".
 */
public class SPARSE {
    /**
     * Six uppercase characters, with the same casing as DENSE and HYBRID.
     */
    public static BString value = new BmpStringValue("SPARSE");

    private SPARSE() {
    }
}
