/*
 * Adapts calls that arrive as a single Object array into typed calls on agent_utils. Each static
 * method unpacks the array by position, casts or converts each element, and returns the target's
 * result unchanged. Element 0 is always the Strand, and the three methods forward successively
 * shorter prefixes of one argument list: nine, eight and seven elements.
 */
package ballerina.ai._1.lambdas;

import ballerina.ai._1.agent_utils;

public class $53agent_utils {
    private $53agent_utils() {}

    /**
     * Needs at least nine elements. Index 4 goes through TypeChecker.anyToInt rather than a cast,
     * and index 6 is passed on as a plain Object.
     */
    public static java.lang.Object $run_executionId$lambda0$(java.lang.Object[] args) {
        return agent_utils.$run_executionId(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BObject) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[4]))), ((java.lang.Boolean) args[5]), args[6], ((io.ballerina.runtime.api.values.BString) args[7]), ((io.ballerina.runtime.api.values.BObject) args[8]));
    }

    public static java.lang.Object $run_context$lambda1$(java.lang.Object[] args) {
        return agent_utils.$run_context(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BObject) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[4]))), ((java.lang.Boolean) args[5]), args[6], ((io.ballerina.runtime.api.values.BString) args[7]));
    }

    public static java.lang.Object $run_sessionId$lambda2$(java.lang.Object[] args) {
        return agent_utils.$run_sessionId(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BObject) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[4]))), ((java.lang.Boolean) args[5]), args[6]);
    }

}
