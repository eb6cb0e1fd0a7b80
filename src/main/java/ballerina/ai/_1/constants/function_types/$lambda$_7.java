package ballerina.ai._1.constants.function_types;

import io.ballerina.runtime.api.types.FunctionType;

/**
 * The function type named "$lambda$_7" under its runtime name; it is the same instance that
 * OverflowHandlerLambdaType holds (the overflow-handler lambda of the short-term memory).
 */
public class $lambda$_7 {
    /**
     * The reference is copied once, at class init, so a later reassignment of functionType is not
     * seen here.
     */
    public static FunctionType v = OverflowHandlerLambdaType.functionType;
}
