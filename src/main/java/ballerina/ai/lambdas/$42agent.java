/*
 * Static adapters that unpack a boxed argument array and call agent functions for Agent, returning
 * each result unchanged, with slot 0 always the Strand. Both method groups read shrinking prefixes
 * of one layout. runInternal_withTrace and run_td read two BStrings and a BObject, the context
 * adapters read the two BStrings, and the sessionId adapters read one BString.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.agent;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $42agent {

    private $42agent() {
    }

    public static Object $Agent_Agent_runInternal_withTrace$lambda0$(Object[] args) {
        return agent.$Agent_Agent_runInternal_withTrace(((Strand) args[0]), ((BString) args[1]), ((BString) args[2]),
                ((BObject) args[3]));
    }

    public static Object $Agent_Agent_runInternal_context$lambda1$(Object[] args) {
        return agent.$Agent_Agent_runInternal_context(((Strand) args[0]), ((BString) args[1]), ((BString) args[2]));
    }

    public static Object $Agent_Agent_runInternal_sessionId$lambda2$(Object[] args) {
        // Reads only slots 0 and 1, so a four-slot array built for withTrace also works here.
        return agent.$Agent_Agent_runInternal_sessionId(((Strand) args[0]), ((BString) args[1]));
    }

    public static Object $Agent_Agent_run_td$lambda3$(Object[] args) {
        return agent.$Agent_Agent_run_td(((Strand) args[0]), ((BString) args[1]), ((BString) args[2]),
                ((BObject) args[3]));
    }

    public static Object $Agent_Agent_run_context$lambda4$(Object[] args) {
        return agent.$Agent_Agent_run_context(((Strand) args[0]), ((BString) args[1]), ((BString) args[2]));
    }

    public static Object $Agent_Agent_run_sessionId$lambda5$(Object[] args) {
        return agent.$Agent_Agent_run_sessionId(((Strand) args[0]), ((BString) args[1]));
    }
}
