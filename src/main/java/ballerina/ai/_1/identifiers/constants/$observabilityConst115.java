/*
 * Holds the fixed string "head" as one shared static BString; the private constructor blocks
 * instances.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst115 {
    public static BString v = new BmpStringValue("head");

    private $observabilityConst115() {
    }
}
