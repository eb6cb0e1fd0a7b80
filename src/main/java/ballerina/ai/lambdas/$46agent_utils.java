/*
 * Turns positional Object arrays into typed calls on agent_utils methods whose names share a
 * BaseAgent prefix. Element 0 is always a Strand. The five run adapters read one layout: two
 * BStrings, an int-like value, a Boolean, a BString and a BObject. Each of them takes one element
 * fewer than the one before, from seven down to three. The last adapter has its own layout, a
 * Strand and a MapValueImpl.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.agent_utils;

public class $46agent_utils {
    private $46agent_utils() {}

    /**
     * Reads indexes 0 to 6. Index 3 is converted by TypeChecker.anyToInt and index 4 is cast to
     * java.lang.Boolean.
     */
    public static java.lang.Object $BaseAgent_BaseAgent_run_executionId$lambda0$(java.lang.Object[] args) {
        return agent_utils.$BaseAgent_BaseAgent_run_executionId(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), ((java.lang.Boolean) args[4]), ((io.ballerina.runtime.api.values.BString) args[5]), ((io.ballerina.runtime.api.values.BObject) args[6]));
    }

    public static java.lang.Object $BaseAgent_BaseAgent_run_context$lambda1$(java.lang.Object[] args) {
        return agent_utils.$BaseAgent_BaseAgent_run_context(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), ((java.lang.Boolean) args[4]), ((io.ballerina.runtime.api.values.BString) args[5]));
    }

    public static java.lang.Object $BaseAgent_BaseAgent_run_sessionId$lambda2$(java.lang.Object[] args) {
        return agent_utils.$BaseAgent_BaseAgent_run_sessionId(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), ((java.lang.Boolean) args[4]));
    }

    public static java.lang.Object $BaseAgent_BaseAgent_run_verbose$lambda3$(java.lang.Object[] args) {
        // Stops after index 3, so an array holding only the Strand, two strings and the integer is
        // enough.
        return agent_utils.$BaseAgent_BaseAgent_run_verbose(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))));
    }

    public static java.lang.Object $BaseAgent_BaseAgent_run_maxIter$lambda4$(java.lang.Object[] args) {
        return agent_utils.$BaseAgent_BaseAgent_run_maxIter(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.api.values.BString) args[2]));
    }

    /**
     * Expects index 1 to be the concrete MapValueImpl class, not just any map value.
     */
    public static java.lang.Object $BaseAgent_BaseAgent_selectNextTool_sessionId$lambda5$(java.lang.Object[] args) {
        return agent_utils.$BaseAgent_BaseAgent_selectNextTool_sessionId(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

}
