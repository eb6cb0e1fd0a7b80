/*
 * Builds in a static block a no-argument function type that returns a finite type whose only
 * allowed value is StringLiteral.value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.StringLiteral;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $StringSchema_$r$StringSchema$r$type {
    public static FunctionType v;

    static {
        io.ballerina.runtime.api.Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // A LinkedHashSet keeps insertion order, and with one element the finite type admits just
        // that value.
        Set<Object> values = new LinkedHashSet<>();
        values.add(StringLiteral.value);
        // Unlike the Text types here, this finite type carries a name and a STRING label.
        v = new BFunctionType(module, parameters, null,
                new BFiniteType("$anonType$STRING$_0", "STRING", values, 6),
                32L, "$StringSchema_$r$StringSchema$r$type");
    }
}
