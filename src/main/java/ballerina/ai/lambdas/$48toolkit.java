/*
 * Unpacks a four-element Object array into one toolkit call and returns its result unchanged; the
 * elements are a Strand, a BObject, a MapValueImpl and an uncast Object.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.toolkit;

public class $48toolkit {
    private $48toolkit() {}

    public static java.lang.Object $getPermittedMcpToolConfigs_auth$lambda0$(java.lang.Object[] args) {
        return toolkit.$getPermittedMcpToolConfigs_auth(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BObject) args[1]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[2]), args[3]);
    }

}
