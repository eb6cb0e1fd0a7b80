/*
 * Builds the runtime function type buildImageUrl once, at class initialization, with parameters
 * content and mimeType and a return type taken from StringErrorUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringErrorUnion;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.UrlOrArrayUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class buildImageUrl {
    public static FunctionType v;

    static {
        // content takes UrlOrArrayUnion.get() and mimeType takes StringOrNullType.get(), in that
        // argument order. null in the rest-type slot means there is no rest parameter.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("content", false, null,
                UrlOrArrayUnion.get()), new Parameter("mimeType", false, null, StringOrNullType.get()) }, null,
                StringErrorUnion.get(), 536870944L, "buildImageUrl");
    }
}
