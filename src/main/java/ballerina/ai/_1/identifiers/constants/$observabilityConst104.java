/*
 * Refers to the same BString object as $observabilityConst4.v, not a copy.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst104 {
    public static BString v = $observabilityConst4.v;

    private $observabilityConst104() {
    }
}
