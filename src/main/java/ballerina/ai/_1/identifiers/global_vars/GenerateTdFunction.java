/*
 * Wraps the generate_td lambda from $45model_provider in a function value typed by
 * $ModelProvider_ModelProvider_generate_td.v, built once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_generate_td;
import ballerina.ai.lambdas.$45model_provider;

import io.ballerina.runtime.internal.values.FPValue;

public class GenerateTdFunction {
    public static FPValue generateTdFunction = new FPValue($45model_provider::$ModelProvider_ModelProvider_generate_td$lambda0$,
            $ModelProvider_ModelProvider_generate_td.v,
            null,
            true);
    /**
     * A private constructor means the class is only a holder for its static field.
     */
    private GenerateTdFunction() {
    }
}
