/*
 * Builds a parameterless function type in the ai module when the class loads; its return type is a
 * finite type whose only member is AudioConstant.value. The result is held in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AudioConstant;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;

public class $AudioDocument_$r$AudioDocument$r$type {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // With that single value in the set, the finite type created below admits
        // AudioConstant.value and no other value.
        LinkedHashSet valueSpace = new LinkedHashSet();
        valueSpace.add(AudioConstant.value);
        v = new BFunctionType(module, parameters, null, new BFiniteType("", "", valueSpace, 6), 32, "$AudioDocument_$r$AudioDocument$r$type");
    }
}
