package ballerina.ai.lambdas;

import ballerina.ai._1.token;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Adapters behind the token functions' default clientSecret function values: args[0] is the
 * Strand and the remaining slots are the parameters of the function, in order.
 */
public class TokenLambdas {
    private TokenLambdas() {}

   

    /**
     * Default clientSecret of getToken; slots 1 to 4 are BStrings, slot 5 is untyped and slot 6
     * the token cache object.
     */
    public static Object getTokenClientSecretLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return token.$getToken_clientSecret(strand, (BString) arg(args, 1), (BString) arg(args, 2),
                 (BString) arg(args, 3), (BString) arg(args, 4), arg(args, 5), (BObject) arg(args, 6));
    }

    /**
     * Default clientSecret of getFlowId; slots 1 to 3 are BStrings, slots 4 and 5 are untyped and
     * slot 6 the token cache object.
     */
    public static Object getFlowIdClientSecretLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return token.$getFlowId_clientSecret(strand, (BString) arg(args, 1), (BString) arg(args, 2),
                 (BString) arg(args, 3), arg(args, 4), arg(args, 5), (BObject) arg(args, 6));
    }

    /**
     * A slot the caller did not fill reads as nil.
     */
    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }
}
