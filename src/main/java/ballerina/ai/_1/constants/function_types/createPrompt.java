/*
 * Describes the signature of a function that builds a read-only Prompt from its parts. It takes
 * the literal string segments and the values inserted between them, both as read-only arrays.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.ReadonlyAnydataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai._1.types.object_types._ballerina_0047ai_00581_0058Prompt___readonly_;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class createPrompt
{
	/**
	 * Each BIntersectionType lists its constituent types, an array type joined with TYPE_READONLY,
	 * followed by the effective type it resolves to. For example, strings is string[] & readonly
	 * and resolves to ReadonlyStringArray, and insertions resolves to ReadonlyAnydataArray. The
	 * return is Prompt & readonly and resolves to the read-only Prompt object type, so the prompt
	 * produced is immutable.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("strings", false, null, new BIntersectionType("", AiModule.aiModule, new Type[] { StringArray.arrayType, PredefinedTypes.TYPE_READONLY }, ReadonlyStringArray.arrayType, 6, true)), new Parameter("insertions", false, null, new BIntersectionType("", AiModule.aiModule, new Type[] { AnydataArray.arrayType, PredefinedTypes.TYPE_READONLY }, ReadonlyAnydataArray.arrayType, 6, true)) }, null, new BIntersectionType("", AiModule.aiModule, new Type[] { Prompt.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058Prompt___readonly_.get(), 0, true), 536870944L, "createPrompt");
}
