/*
 * Builds the function type for a one-argument delegate in the AI module, taking an HttpInput named
 * httpInput and returning HttpOutputOrError, once when the class initializes.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpInput;
import ballerina.ai.constants.union_types.HttpOutputOrError;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33 {

    /**
     * The null rest type leaves no rest parameter, so this type takes exactly the one httpInput
     * argument.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 32, "$gen$$anon$method$delegate$HttpServiceToolKit&0046delete$33");
}
