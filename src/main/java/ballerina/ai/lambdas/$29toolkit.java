/*
 * Static adapters that take one Object[] of boxed arguments, cast each slot to the type the
 * matching toolkit function expects, and return that function's result unchanged. Slot 0 always
 * holds the Strand, and later slots follow the delegate's parameter order, so a caller must fill
 * the array in exactly that order. A slot of the wrong type fails with ClassCastException, and a
 * short array fails with ArrayIndexOutOfBoundsException. The HttpServiceToolKit headers adapters
 * read slots 0 to 3 and the clientConfig ones read slots 0 to 2, the same leading types without
 * the map. The McpToolKit info adapters read one slot more than the permittedTools ones.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.toolkit;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $29toolkit {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private $29toolkit() {
    }

    public static Object $HttpServiceToolKit_HttpServiceToolKit_init_headers$lambda0$(Object[] args) {
        return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_headers(((Strand) args[0]), ((BString) args[1]),
                ((ArrayValue) args[2]), ((MapValueImpl<?, ?>) args[3]));
    }

    public static Object $HttpServiceToolKit_HttpServiceToolKit_init_clientConfig$lambda1$(Object[] args) {
        return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(((Strand) args[0]),
                ((BString) args[1]), ((ArrayValue) args[2]));
    }

    public static Object $HttpServiceToolKit_$init$_headers$lambda2$(Object[] args) {
        return toolkit.$HttpServiceToolKit_$init$_headers(((Strand) args[0]), ((BString) args[1]),
                ((ArrayValue) args[2]), ((MapValueImpl<?, ?>) args[3]));
    }

    public static Object $HttpServiceToolKit_$init$_clientConfig$lambda3$(Object[] args) {
        return toolkit.$HttpServiceToolKit_$init$_clientConfig(((Strand) args[0]), ((BString) args[1]),
                ((ArrayValue) args[2]));
    }

    public static Object $McpToolKit_McpToolKit_init_info$lambda4$(Object[] args) {
        // Slot 2 is passed through as a plain Object with no cast, so any value reaches the
        // delegate as it is.
        return toolkit.$McpToolKit_McpToolKit_init_info(((Strand) args[0]), ((BString) args[1]), args[2]);
    }

    public static Object $McpToolKit_McpToolKit_init_permittedTools$lambda5$(Object[] args) {
        return toolkit.$McpToolKit_McpToolKit_init_permittedTools(((Strand) args[0]), ((BString) args[1]));
    }

    public static Object $McpToolKit_$init$_info$lambda6$(Object[] args) {
        return toolkit.$McpToolKit_$init$_info(((Strand) args[0]), ((BString) args[1]), args[2]);
    }

    public static Object $McpToolKit_$init$_permittedTools$lambda7$(Object[] args) {
        return toolkit.$McpToolKit_$init$_permittedTools(((Strand) args[0]), ((BString) args[1]));
    }
}
