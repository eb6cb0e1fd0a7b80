/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type is a finite type with a single value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.BinaryConstant;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;

public class $BinaryDocument_$r$BinaryDocument$r$type {
    public static FunctionType v = new BFunctionType(
            AiModule.aiModule, new Parameter[0], null,
            new BFiniteType("", "", new LinkedHashSet<>() {
                {
                    // Double-brace initialization adds the only member of the set. The finite
                    // type, whose name and package strings are empty, therefore admits just
                    // BinaryConstant.s.
                    add(BinaryConstant.s);
                }
            }, 6), 32L, "$BinaryDocument_$r$BinaryDocument$r$type");
}
