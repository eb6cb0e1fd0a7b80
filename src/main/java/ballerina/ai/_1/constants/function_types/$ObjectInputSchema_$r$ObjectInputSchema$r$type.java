/*
 * Builds a zero-parameter function type whose result is a finite type admitting exactly one value,
 * ObjectKey.value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $ObjectInputSchema_$r$ObjectInputSchema$r$type{
    /**
     * Assigned in the static block below instead of inline, because the finite type's value set
     * has to be filled first.
     */
    public static FunctionType v;

    static {
        // The set is filled before it is passed to BFiniteType, so the finite type is built with
        // its single member already present.
        Set<Object> set = new LinkedHashSet<>();
        set.add(ObjectKey.value);
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                },
                null, new BFiniteType("$anonType$OBJECT$_0", "OBJECT", set, 6), 32L, "$ObjectInputSchema_$r$ObjectInputSchema$r$type");
    }
}
