package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;
import ballerina.ai.constants.union_types.VectorSearchResultUnion;
import ballerina.ai.constants.union_types.BooleanOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class entryMatchesFilters
{
	/**
	 * Checks one vector search entry against metadata filters, both required. The result is
	 * BooleanOrErrorUnion, so a failed match and an error stay distinguishable.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("entry", false, null, VectorSearchResultUnion.get()), new Parameter("filters", false, null, MetadataFilters.get()) }, null, BooleanOrErrorUnion.get(), 536870944L, "entryMatchesFilters");
}
