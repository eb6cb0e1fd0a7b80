/*
 * Function type for a function that takes a document or a chunk and returns a chunker.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.Chunker;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.DocumentOrChunkUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class guessChunker {
public static FunctionType v;
static{
	// The result is declared as the Chunker type reference, with no error member.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("doc", false, null, DocumentOrChunkUnion.get())}, 
		null,
		Chunker.get(),
		536870944,
		"guessChunker"
		
	);

}
}
