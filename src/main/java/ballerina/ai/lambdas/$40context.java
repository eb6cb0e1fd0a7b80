/*
 * Single static adapter that casts slot 0 of the argument array to Strand and slot 1 to BString,
 * then returns the context function's result for Context.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.context;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $40context {

    private $40context() {
    }

    public static Object $Context_Context_getWithType_targetType$lambda0$(Object[] args) {
        return context.$Context_Context_getWithType_targetType(((Strand) args[0]), ((BString) args[1]));
    }
}
