/*
 * Unpacks seven-element Object arrays into calls on two token methods, with the Strand at index 0
 * and a BObject at index 6 in both.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.token;

public class $50token {
    private $50token() {}

    public static java.lang.Object $getToken_clientSecret$lambda0$(java.lang.Object[] args) {
        return token.$getToken_clientSecret(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]), ((io.ballerina.runtime.api.values.BString) args[4]), args[5], ((io.ballerina.runtime.api.values.BObject) args[6]));
    }

    /**
     * Differs from the adapter above at index 4, which is passed as an uncast Object instead of a
     * BString, so only indexes 1 to 3 must be strings here.
     */
    public static java.lang.Object $getFlowId_clientSecret$lambda1$(java.lang.Object[] args) {
        return token.$getFlowId_clientSecret(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]), args[4], args[5], ((io.ballerina.runtime.api.values.BObject) args[6]));
    }

}
