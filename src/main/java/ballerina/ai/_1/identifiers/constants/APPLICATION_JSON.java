package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant APPLICATION_JSON, the string "application/json".
 */
public class APPLICATION_JSON {
    /**
     * Sixteen characters, all lowercase; any media-type match against it must be exact.
     */
    public static BString value = new BmpStringValue("application/json");

    private APPLICATION_JSON() {
    }
}
