/*
 * Declares loadDocument as taking one required string path and returning the document-or-error
 * union; the type is built once in the static block and read through v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.DocumentOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class loadDocument {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The parameter name path is shared with readDocxNative, but the return union is
        // different: DocumentOrErrorUnion rather than TextDocumentErrorUnion.
        parameters[0] = new Parameter("path", false, null, PredefinedTypes.TYPE_STRING);

        v = new BFunctionType(AiModule.aiModule, parameters, null, DocumentOrErrorUnion.get(), 536870944,
                "loadDocument");
    }
}
