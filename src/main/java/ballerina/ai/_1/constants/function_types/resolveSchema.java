/*
 * Declares the runtime type of resolveSchema. It takes a single required parameter, schema, typed
 * as a non-read-only map of json. It returns JsonMapOrNullUnion, so a result is either a json map
 * or nil.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class resolveSchema {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("schema", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false))
                }, null, JsonMapOrNullUnion.get(), 536870944L, "resolveSchema");
    }
}
