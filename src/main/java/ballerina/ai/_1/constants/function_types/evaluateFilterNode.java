package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Metadata;
import ballerina.ai.constants.union_types.BooleanOrErrorUnion;
import ballerina.ai.constants.union_types.MetadataFilterUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class evaluateFilterNode
{
	/**
	 * Evaluates one filter node, which is a union of node kinds, against an entry's Metadata. It
	 * returns the same BooleanOrErrorUnion as entryMatchesFilters, so results can propagate upward
	 * unchanged.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("content", false, null, Metadata.get()), new Parameter("node", false, null, MetadataFilterUnion.get()) }, null, BooleanOrErrorUnion.get(), 536870944L, "evaluateFilterNode");
}
