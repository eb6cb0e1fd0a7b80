/*
 * Holds the runtime function type for generateVerifier, built once when the class initializes,
 * with one int length parameter and StringOrErrorType as the return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrErrorType;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generateVerifier {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("length", false, null, PredefinedTypes.TYPE_INT);

        // StringOrErrorType is a different union class from the StringErrorUnion used by getAnswer
        // and getBase64EncodedString.
        v = new BFunctionType(module, new Parameter[]{param0}, null, StringOrErrorType.get(), 536870944L, "generateVerifier");
    }

}
