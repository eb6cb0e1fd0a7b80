/*
 * Builds a parameterless function type in the ai module when the class loads; its return type is a
 * finite type holding only ArrayString.text. The result is kept in v.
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

public class $ArraySchema_$r$ArraySchema$r$type {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // The set gets that single value, so the finite type named $anonType$ARRAY$_0 accepts
        // ArrayString.text alone; this class constructs its own finite type instance.
        LinkedHashSet valueSpace = new LinkedHashSet();
        valueSpace.add(ArrayString.text);
        v = new BFunctionType(module, parameters, null, new BFiniteType("$anonType$ARRAY$_0", "ARRAY", valueSpace, 6), 32, "$ArraySchema_$r$ArraySchema$r$type");
    }
}
