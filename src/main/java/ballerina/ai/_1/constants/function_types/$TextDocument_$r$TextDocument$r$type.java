/*
 * Builds, at class initialization, a zero-argument function type whose result is a finite type
 * allowing only TextKey.value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.TextKey;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $TextDocument_$r$TextDocument$r$type {
    public static FunctionType v;

    static {
        io.ballerina.runtime.api.Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // The set holds one value, so the finite type has exactly one member.
        Set<Object> values = new LinkedHashSet<>();
        values.add(TextKey.value);
        // It shares its finite value with the TextContentPart type but builds a separate
        // BFiniteType instance.
        v = new BFunctionType(module, parameters, null,
                new BFiniteType("", "", values, 6),
                32L, "$TextDocument_$r$TextDocument$r$type");
    }
}
