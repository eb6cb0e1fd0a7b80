package ballerina.ai._1.constants.function_types;

import io.ballerina.runtime.api.types.FunctionType;

/**
 * The function type named "$lambda$_8" under its runtime name; it is the same instance that
 * TrimInteractiveLambdaType holds (the trim lambda of the short-term memory).
 */
public class $lambda$_8 {
    /**
     * The reference is copied once, at class init, so later reassignment is not seen.
     */
    public static FunctionType v = TrimInteractiveLambdaType.functionType;
}
