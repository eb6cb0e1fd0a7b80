/*
 * Builds a parameterless function type in the ai module when the class loads; its return type is a
 * finite type with exactly one value, ArrayString.text. The result is stored in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ArrayString;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;

public class $ArrayInputSchema_$r$ArrayInputSchema$r$type {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // Only one value is added, so the finite type named $anonType$ARRAY$_0 admits
        // ArrayString.text and nothing else; this finite type instance is created here, for this
        // function type alone.
        LinkedHashSet valueSpace = new LinkedHashSet();
        valueSpace.add(ArrayString.text);
        v = new BFunctionType(module, parameters, null, new BFiniteType("$anonType$ARRAY$_0", "ARRAY", valueSpace, 6), 32, "$ArrayInputSchema_$r$ArrayInputSchema$r$type");
    }
}
