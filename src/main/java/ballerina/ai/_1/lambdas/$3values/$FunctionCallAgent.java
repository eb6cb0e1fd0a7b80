/*
 * Holds two stateless static adapters that unpack the first two slots of an Object[] argument
 * array and pass them to the corresponding routine in function_call_agent, returning its result as
 * is.
 */
package ballerina.ai._1.lambdas.$3values;

import ballerina.ai._1.function_call_agent;

public class $FunctionCallAgent {

    private $FunctionCallAgent() {
    }

    public static Object $streamLambda$_2$lambda0$(Object[] args) {
        return function_call_agent.$streamLambda$_2((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_3$lambda1$(Object[] args) {
        return function_call_agent.$streamLambda$_3((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
