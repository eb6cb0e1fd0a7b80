/*
 * Adapts array-style calls to two tool methods that share one layout: a Strand, an FPValue
 * function value and a MapValueImpl at indexes 0 to 2, with the target's result returned as is.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.tool;

public class $49tool {
    private $49tool() {}

    public static java.lang.Object $getInputArgumentsOfTool_context$lambda0$(java.lang.Object[] args) {
        return tool.$getInputArgumentsOfTool_context(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.FPValue) args[1]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[2]));
    }

    public static java.lang.Object $executeTool_context$lambda1$(java.lang.Object[] args) {
        return tool.$executeTool_context(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.FPValue) args[1]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[2]));
    }

}
