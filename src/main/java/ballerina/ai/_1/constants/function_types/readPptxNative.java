/*
 * Describes readPptxNative to the Ballerina runtime as a function of one required string path that
 * returns the TextDocumentErrorUnion. Its shape matches the PDF reader's descriptor, and only the
 * function name differs.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TextDocumentErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class readPptxNative {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("path", false, null, PredefinedTypes.TYPE_STRING)
                }, null, TextDocumentErrorUnion.get(), 536870944L, "readPptxNative");
    }
}
