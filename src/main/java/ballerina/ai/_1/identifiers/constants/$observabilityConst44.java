/*
 * Aliases $observabilityConst4.v, so both fields hold the same BString object.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst44 {
    public static BString v = $observabilityConst4.v;

    private $observabilityConst44() {
    }
}
