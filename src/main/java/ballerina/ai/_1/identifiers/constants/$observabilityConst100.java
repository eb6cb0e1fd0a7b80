/*
 * Holds the fixed string "delete" as one shared static BString; the private constructor blocks
 * instances.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst100 {
    public static BString v = new BmpStringValue("delete");

    private $observabilityConst100() {
    }
}
