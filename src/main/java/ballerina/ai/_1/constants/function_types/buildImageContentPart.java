/*
 * Builds the runtime function type buildImageContentPart once, at class initialization, with one
 * doc parameter of type ImageDocument.get() and a return type taken from
 * ImageContentPartOrErrorUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ImageDocument;
import ballerina.ai.constants.union_types.ImageContentPartOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class buildImageContentPart {
    public static FunctionType v;

    static {
        // With null as the rest type, doc is the only parameter. Reading v from elsewhere triggers
        // this initializer first.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("doc", false, null,
                ImageDocument.get()) }, null, ImageContentPartOrErrorUnion.get(), 536870944L, "buildImageContentPart");
    }
}
