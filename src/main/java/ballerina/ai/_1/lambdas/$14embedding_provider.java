package ballerina.ai._1.lambdas;

import ballerina.ai._1.embedding_provider;

/**
 * Static adapters for embedding_provider functions passed as function values; args[0] must be a
 * Strand and args[1] a MapValueImpl, otherwise the cast throws.
 */
public class $14embedding_provider {
    private $14embedding_provider() {}

    /**
     * The predicate handed to array every: only the first two array slots are read.
     */
    public static java.lang.Object $lambda$_2$lambda0$(java.lang.Object[] args) {
        return embedding_provider.$lambda$_2(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

}
