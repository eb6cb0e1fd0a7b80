/*
 * Holds one static descriptor for a parameterless AI-module function that returns the read-only
 * GeneratorConfig intersection; the constructor arguments equal those of the $init$
 * generatorConfig descriptor except for the name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.GeneratorConfig;
import ballerina.ai._1.types.record_types.GeneratorConfigReadonly;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class $Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig {

    /**
     * Because the intersection is created with new in each class, the two generatorConfig
     * descriptors hold distinct intersection objects, each with GeneratorConfigReadonly as its
     * effective type.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BIntersectionType("", AiModule.aiModule, new Type[]{GeneratorConfig.get(), PredefinedTypes.TYPE_READONLY}, GeneratorConfigReadonly.get(), 6, true), 32, "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig");
}
