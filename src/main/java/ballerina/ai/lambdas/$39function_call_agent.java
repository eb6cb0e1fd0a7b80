/*
 * Static adapters that unpack an Object[] of boxed values and call function_call_agent functions
 * for FunctionCallAgent, returning each result unchanged. Slot 0 is always the Strand. The run
 * adapters each read a shrinking prefix of one layout: executionId reads slots 1 to 6, context 1
 * to 5, sessionId 1 to 4, verbose 1 to 3 and maxIter 1 to 2, so one seven-slot array built for
 * executionId fits all five. The init adapters follow the same pattern, with toolLoadingStrategy
 * reading one slot more than memory.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.function_call_agent;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $39function_call_agent {

    private $39function_call_agent() {
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy$lambda0$(Object[] args) {
        // Slots 4 and 5 pass through uncast as Object, while slots 1 to 3 must be BObject,
        // ArrayValue and BObject, in that order.
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy(((Strand) args[0]),
                ((BObject) args[1]), ((ArrayValue) args[2]), ((BObject) args[3]), args[4], args[5]);
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_init_memory$lambda1$(Object[] args) {
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_memory(((Strand) args[0]),
                ((BObject) args[1]), ((ArrayValue) args[2]), ((BObject) args[3]), args[4]);
    }

    public static Object $FunctionCallAgent_$init$_toolLoadingStrategy$lambda2$(Object[] args) {
        return function_call_agent.$FunctionCallAgent_$init$_toolLoadingStrategy(((Strand) args[0]),
                ((BObject) args[1]), ((ArrayValue) args[2]), ((BObject) args[3]), args[4], args[5]);
    }

    public static Object $FunctionCallAgent_$init$_memory$lambda3$(Object[] args) {
        // Reads the same four typed slots as the toolLoadingStrategy variant, but slot 5 is never
        // read.
        return function_call_agent.$FunctionCallAgent_$init$_memory(((Strand) args[0]), ((BObject) args[1]),
                ((ArrayValue) args[2]), ((BObject) args[3]), args[4]);
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_run_executionId$lambda4$(Object[] args) {
        // Slot 3 is converted with TypeChecker.anyToInt and slot 4 is cast to Boolean; a BString
        // in slot 4, for example, throws ClassCastException here before the delegate runs.
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_executionId(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]), TypeChecker.anyToInt(args[3]), ((Boolean) args[4]),
                ((BString) args[5]), ((BObject) args[6]));
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_run_context$lambda5$(Object[] args) {
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_context(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]), TypeChecker.anyToInt(args[3]), ((Boolean) args[4]),
                ((BString) args[5]));
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_run_sessionId$lambda6$(Object[] args) {
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_sessionId(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]), TypeChecker.anyToInt(args[3]), ((Boolean) args[4]));
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_run_verbose$lambda7$(Object[] args) {
        // Stops at slot 3, the integer, so the Boolean in slot 4 is never touched.
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_verbose(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]), TypeChecker.anyToInt(args[3]));
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_run_maxIter$lambda8$(Object[] args) {
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_maxIter(((Strand) args[0]),
                ((BString) args[1]), ((BString) args[2]));
    }

    public static Object $FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId$lambda9$(Object[] args) {
        // Unlike the run adapters, this one takes only a map value after the Strand.
        return function_call_agent.$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId(((Strand) args[0]),
                ((MapValueImpl<?, ?>) args[1]));
    }
}
