/*
 * Defines one shared function type with no parameters whose return type is a map of
 * QueryParamEncoding values, bound to the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.QueryParamEncoding;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $getPathForQueryParam_encodingMap {

	/**
	 * The map type is created inline, once at class load, as part of this function type.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, new BMapType(QueryParamEncoding.get(), false), 32L, "$getPathForQueryParam_encodingMap");
}
