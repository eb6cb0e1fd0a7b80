/*
 * Defines the runtime function type for generatePkce, a function with no parameters that returns
 * PkceOrErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PkceOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generatePkce {
    /**
     * Initialized inline with an empty parameter array, with no static block.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, PkceOrErrorUnion.get(), 536870944L, "generatePkce");

}
