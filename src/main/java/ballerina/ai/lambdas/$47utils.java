/*
 * Forwards an Object array holding a Strand and a TypedescValue to utils, casting both by position
 * and returning the target's result unchanged.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.utils;

public class $47utils {
    private $47utils() {}

    public static java.lang.Object $isContextType_contextTypedesc$lambda0$(java.lang.Object[] args) {
        return utils.$isContextType_contextTypedesc(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.TypedescValue) args[1]));
    }

}
