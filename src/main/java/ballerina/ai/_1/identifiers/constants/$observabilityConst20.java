/*
 * Refers to the same BString object as $observabilityConst15.v, not a copy.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst20 {
    public static BString v = $observabilityConst15.v;

    private $observabilityConst20() {
    }
}
