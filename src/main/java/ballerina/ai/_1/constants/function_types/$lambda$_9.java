package ballerina.ai._1.constants.function_types;

import io.ballerina.runtime.api.types.FunctionType;

/**
 * The function type named "$lambda$_9" under its runtime name; it is the same instance that
 * SummarizeInteractiveLambdaType holds (the summarize lambda of the short-term memory).
 */
public class $lambda$_9 {
    /**
     * The reference is copied once, at class init, so a later reassignment of functionType is not
     * seen here.
     */
    public static FunctionType v = SummarizeInteractiveLambdaType.functionType;
}
