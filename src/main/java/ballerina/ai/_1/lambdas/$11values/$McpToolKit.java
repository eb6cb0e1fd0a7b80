/*
 * Provides static adapters that unpack an Object[] argument array and forward it to routines in
 * toolkit. Three adapters take only the array, while two also receive a MapValue self that is
 * passed through ahead of the map argument.
 */
package ballerina.ai._1.lambdas.$11values;

import ballerina.ai._1.toolkit;

public class $McpToolKit {

    private $McpToolKit() {
    }

    /**
     * Unlike the map-taking adapters, this one needs args[1] to be an ArrayValue; any other type
     * raises ClassCastException before toolkit is reached.
     */
    public static Object $anonRestParamFilterFunc$_24$lambda0$(Object[] args) {
        return toolkit.$anonRestParamFilterFunc$_24((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], (io.ballerina.runtime.internal.values.ArrayValue) args[1]);
    }

    public static Object $anonGetValFunc$_25$lambda1$(Object[] args) {
        return toolkit.$anonGetValFunc$_25((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], (io.ballerina.runtime.internal.values.ArrayValue) args[1]);
    }

    /**
     * The self value arrives separately from args and goes second in the call, between the Strand
     * and the map.
     */
    public static Object $gen$$anon$method$delegate$McpToolKit_0046callTool$26$lambda2$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$McpToolKit_0046callTool$26_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_27$lambda3$(Object[] args) {
        return toolkit.$streamLambda$_27((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_28$lambda4$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$streamLambda$_28((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
