/*
 * Builds the runtime function type for $lambda$_3, taking one "val" parameter of the type from
 * Type.get() and returning the NameDescriptionRecord record type, under AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.NameDescriptionRecord;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $lambda$_3 {
    public static FunctionType v;

    static {
        Parameter[] $lambda$_3Params = new Parameter[1];
        $lambda$_3Params[0] = new Parameter("val", false, null, Type.get());
        // NameDescriptionRecord.get() runs while this class initializes, so that record type is
        // resolved before v is assigned.
        v = new BFunctionType(AiModule.aiModule, $lambda$_3Params, null, NameDescriptionRecord.get(),
                536870944,
                "$lambda$_3");
    }
}
