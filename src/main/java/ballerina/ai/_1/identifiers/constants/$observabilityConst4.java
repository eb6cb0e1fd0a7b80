package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the observed module id "ballerina/ai:1.11.2"; constants 14, 19, 24, 44 and others reuse it.
 */
public class $observabilityConst4 {
    /**
     * Two other holders copy this reference when their classes load, so a later reassignment here
     * does not reach them.
     */
    public static BString v = new BmpStringValue("ballerina/ai:1.11.2");

    private $observabilityConst4() {
    }
}
