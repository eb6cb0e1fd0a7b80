/*
 * Holds the runtime function type for getBase64EncodedString, built once in the static
 * initializer, with one byte-array content parameter and a StringErrorUnion return.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ByteArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringErrorUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getBase64EncodedString {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        // Reading the shared ByteArray.arrayType constant triggers that class's initialization
        // before this parameter is built.
        Parameter param0 = new Parameter("content", false, null, ByteArray.arrayType);

        v = new BFunctionType(module, new Parameter[]{param0}, null, StringErrorUnion.get(), 536870944L, "getBase64EncodedString");
    }

}
