/*
 * Two static adapters with the same layout, a Strand in slot 0 and a map value in slot 1, each
 * forwarding to its own token function and returning its result untouched; a slot of another type
 * fails the cast.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.token;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $31token {

    private $31token() {
    }

    public static Object $TokenCache_TokenCache_init_clockSkew$lambda0$(Object[] args) {
        return token.$TokenCache_TokenCache_init_clockSkew(((Strand) args[0]), ((MapValueImpl<?, ?>) args[1]));
    }

    public static Object $TokenCache_$init$_clockSkew$lambda1$(Object[] args) {
        return token.$TokenCache_$init$_clockSkew(((Strand) args[0]), ((MapValueImpl<?, ?>) args[1]));
    }
}
