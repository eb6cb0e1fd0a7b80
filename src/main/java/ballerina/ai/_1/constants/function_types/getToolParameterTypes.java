/*
 * Function type for a function that takes a function tool and returns a map whose values are
 * typedescs over an anydata-or-context union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrContextUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class getToolParameterTypes {
public static FunctionType v;
static{
	// The return type is built here as a BMapType whose constraint is a BTypedescType over that
	// union. The false argument marks the map type as not readonly.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("functionPointer", false, null, FunctionTool.get())}, 
		null,
		new BMapType(new BTypedescType(AnydataOrContextUnion.get()), false),
		536870944,
		"getToolParameterTypes"
		
	);

}
}
