/*
 * Declares mergeInputs. It takes inputs, which may be a json map or nil, and a required constants
 * map of json, and it returns a map of json.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class mergeInputs {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[2];

        // inputs is the only parameter here whose union admits nil, so callers may pass nil for it
        // but not for constants.
        parameters[0] = new Parameter("inputs", false, null, JsonMapOrNullUnion.get());
        parameters[1] = new Parameter("constants", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false));

        // The return type is a new BMapType instance, separate from the one built for constants,
        // although both describe a mutable json map.
        v = new BFunctionType(AiModule.aiModule, parameters, null,
                new BMapType(PredefinedTypes.TYPE_JSON, false), 536870944, "mergeInputs");
    }
}
