/*
 * Provides two stateless static adapters that cast args[0] to a Strand and args[1] to a
 * MapValueImpl, then call the matching routine in embedding_provider and return its result.
 */
package ballerina.ai._1.lambdas.$2values;

import ballerina.ai._1.embedding_provider;

public class $Wso2EmbeddingProvider {

    private $Wso2EmbeddingProvider() {
    }

    public static Object $lambda$_0$lambda0$(Object[] args) {
        return embedding_provider.$lambda$_0((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $lambda$_1$lambda1$(Object[] args) {
        return embedding_provider.$lambda$_1((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
