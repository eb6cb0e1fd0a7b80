/*
 * Creates, once in a static initializer, a zero-parameter function type whose return type is a
 * finite type holding only TextChunkString.text.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.TextChunkString;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $TextChunk_$r$TextChunk$r$type {
    public static FunctionType v;

    static {
        io.ballerina.runtime.api.Module module = AiModule.aiModule;
        Parameter[] parameters = new Parameter[0];
        // This is the set of allowed values for the finite type, and its single entry means a
        // single permitted result.
        Set<Object> values = new LinkedHashSet<>();
        values.add(TextChunkString.text);
        // The static field is assigned only at the end of the block, after its finite type is
        // fully built.
        v = new BFunctionType(module, parameters, null,
                new BFiniteType("", "", values, 6),
                32L, "$TextChunk_$r$TextChunk$r$type");
    }
}
