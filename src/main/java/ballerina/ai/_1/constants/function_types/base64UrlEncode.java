/*
 * Builds the runtime function type base64UrlEncode once, at class initialization, with one data
 * parameter of the ByteArray array type and the predefined string type as its return.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ByteArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class base64UrlEncode {
    public static FunctionType v;

    static {
        // null fills the rest-type slot, so data is the only parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("data", false, null,
                ByteArray.arrayType) }, null, PredefinedTypes.TYPE_STRING, 536870944L, "base64UrlEncode");
    }
}
