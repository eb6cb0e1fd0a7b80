/*
 * Builds, in a static block, an ai-module function type taking no arguments whose return type is a
 * finite type whose only member is ImageConstant.value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ImageConstant;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $ImageDocument_$r$ImageDocument$r$type {
    public static FunctionType v;
    static {
        Set<Object> set = new LinkedHashSet<>();
        set.add(ImageConstant.value);
        // The finite type receives empty strings as its first two arguments and is created once,
        // alongside the function type, during class initialisation.
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BFiniteType("", "", set, 6), 32L, "$ImageDocument_$r$ImageDocument$r$type");
    }
}
