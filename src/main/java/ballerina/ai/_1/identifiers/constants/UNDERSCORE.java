package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant UNDERSCORE, the string "_".
 */
public class UNDERSCORE {
    /**
     * A single underscore, length one, in a fresh object that no other holder shares.
     */
    public static BString value = new BmpStringValue("_");

    private UNDERSCORE() {
    }
}
