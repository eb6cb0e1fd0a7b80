/*
 * Provides two stateless static adapters that unpack a Strand and a MapValueImpl from an Object[]
 * argument array and forward them to memory, returning that routine's result unchanged.
 */
package ballerina.ai._1.lambdas.$4values;

import ballerina.ai._1.memory;

public class $MessageWindowChatMemory {

    private $MessageWindowChatMemory() {
    }

    public static Object $streamLambda$_4$lambda0$(Object[] args) {
        return memory.$streamLambda$_4((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_5$lambda1$(Object[] args) {
        return memory.$streamLambda$_5((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
