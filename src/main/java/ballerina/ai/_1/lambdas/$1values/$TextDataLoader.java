/*
 * Offers two stateless static adapters that unpack a packed Object[] argument array into a Strand
 * and a MapValueImpl and forward them to data_loaders, returning its result unchanged.
 */
package ballerina.ai._1.lambdas.$1values;

import ballerina.ai._1.data_loaders;

public class $TextDataLoader {

    private $TextDataLoader() {
    }

    public static Object $streamLambda$_0$lambda0$(Object[] args) {
        return data_loaders.$streamLambda$_0((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_1$lambda1$(Object[] args) {
        return data_loaders.$streamLambda$_1((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
