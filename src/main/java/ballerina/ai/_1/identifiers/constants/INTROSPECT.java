package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant INTROSPECT, the string "introspect".
 */
public class INTROSPECT {
    /**
     * Ten lowercase characters, created once when this class first initialises.
     */
    public static BString value = new BmpStringValue("introspect");

    private INTROSPECT() {
    }
}
