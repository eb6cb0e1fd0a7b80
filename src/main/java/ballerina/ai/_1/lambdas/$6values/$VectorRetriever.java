package ballerina.ai._1.lambdas.$6values;

import ballerina.ai._1.rag;

/**
 * Static adapters for the rag stream lambdas of VectorRetriever; args[0] must be a Strand and
 * args[1] a MapValueImpl, otherwise the cast throws.
 */
public class $VectorRetriever {

    private $VectorRetriever() {
    }

    /**
     * No receiver is taken; only the first two array slots are read.
     */
    public static Object $streamLambda$_12$lambda0$(Object[] args) {
        // A null args[1] passes the cast and reaches rag as null, because casting null never
        // throws.
        return rag.$streamLambda$_12((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_13$lambda1$(Object[] args) {
        // Same two-slot contract as lambda0, delegating to $streamLambda$_13.
        return rag.$streamLambda$_13((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }
}
