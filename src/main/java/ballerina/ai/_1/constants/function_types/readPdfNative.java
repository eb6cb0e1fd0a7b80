/*
 * Holds the runtime function-type descriptor for readPdfNative. It has one required string
 * parameter named path and returns the TextDocumentErrorUnion. The descriptor is built once, under
 * AiModule, in a static initializer.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TextDocumentErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class readPdfNative {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("path", false, null, PredefinedTypes.TYPE_STRING)
                }, null, TextDocumentErrorUnion.get(), 536870944L, "readPdfNative");
    }
}
