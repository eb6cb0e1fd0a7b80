/*
 * Builds the runtime function type for extractToolsFromOpenApiSpecFile once, when the class
 * initializes, and keeps it in v. Its signature matches the JSON-spec variant except that the
 * first parameter is a string file path instead of a json map.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags;
import ballerina.ai.constants.union_types.HttpApiSpecificationUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class extractToolsFromOpenApiSpecFile {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("filePath", false, null, PredefinedTypes.TYPE_STRING);
        Parameter param1 = new Parameter("additionInfoFlags", false, null, AdditionInfoFlags.get());

        // The return type and flags are the same as in the JSON-spec variant, so both describe one
        // output shape.
        v = new BFunctionType(module, new Parameter[]{param0, param1}, null, HttpApiSpecificationUnion.get(), 536870944L, "extractToolsFromOpenApiSpecFile");
    }

}
