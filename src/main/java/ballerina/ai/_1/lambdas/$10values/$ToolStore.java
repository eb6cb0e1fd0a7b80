/*
 * Holds two stateless static entry points that unpack a packed Object[] argument array and pass
 * its first two slots to the matching routine in tool, returning that result unchanged.
 */
package ballerina.ai._1.lambdas.$10values;

import ballerina.ai._1.tool;

public class $ToolStore {

    private $ToolStore() {
    }

    public static Object $streamLambda$_22$lambda0$(Object[] args) {
        return tool.$streamLambda$_22((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_23$lambda1$(Object[] args) {
        return tool.$streamLambda$_23((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
