/*
 * Supplies static adapters that turn a packed Object[] argument array into typed calls on toolkit
 * and return the result unchanged. Two adapters take only the array. The other seven also take a
 * MapValue self, and each forwards to its own toolkit delegate, one for each HTTP method named in
 * the adapter. No state is kept, so the adapters may be called in any order.
 */
package ballerina.ai._1.lambdas.$12values;

import ballerina.ai._1.toolkit;

public class $HttpServiceToolKit {

    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private $HttpServiceToolKit() {
    }

    /**
     * args must hold at least two slots, a Strand at index 0 and a MapValueImpl at index 1; a
     * shorter array throws ArrayIndexOutOfBoundsException, and any extra slots are ignored.
     */
    public static Object $streamLambda$_29$lambda0$(Object[] args) {
        return toolkit.$streamLambda$_29((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_30$lambda1$(Object[] args) {
        return toolkit.$streamLambda$_30((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Reorders the inputs for the target: the Strand from args[0] comes first, then the separately
     * passed self, then the map from args[1].
     */
    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046get$31$lambda2$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046get$31_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046post$32$lambda3$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046post$32_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * A null in either args slot passes the casts, since casting null never fails, and reaches
     * toolkit as null.
     */
    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33$lambda4$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046put$34$lambda5$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046put$34_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * The result is returned as a plain Object, so callers must cast it themselves.
     */
    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35$lambda6$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046head$36$lambda7$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046head$36_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Like the other self-taking adapters, this one never reads the MapValue self and only passes
     * it on.
     */
    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046options$37$lambda8$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046options$37_2(
                (io.ballerina.runtime.internal.scheduling.Strand) args[0], $param$self,
                ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
