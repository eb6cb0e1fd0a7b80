/*
 * Builds, in a static block, an ai-module function type with no parameters whose return type is a
 * finite type admitting only ImageUrlConstant.value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ImageUrlConstant;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $ImageContentPart_$r$ImageContentPart$r$type {
    public static FunctionType v;
    static {
        Set<Object> set = new LinkedHashSet<>();
        // The set is filled before the finite type is built from it, so the type's value space is
        // this single constant.
        set.add(ImageUrlConstant.value);
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BFiniteType("", "", set, 6), 32L, "$ImageContentPart_$r$ImageContentPart$r$type");
    }
}
