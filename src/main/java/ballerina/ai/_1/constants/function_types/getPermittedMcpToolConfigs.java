/*
 * Describes, as a runtime function type, a function that takes an MCP streamable HTTP client,
 * implementation info, a permitted-tools union and an optional auth config, and returns tool
 * configs or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.FunctionToolMapUnion;
import ballerina.ai.constants.union_types.ToolConfigArrayOrErrorUnion;
import ballerina.ai.constants.union_types.OptionalAgentIdAuthConfig;
import ballerina.mcp._1.constants.type_ref_types.Implementation;
import ballerina.mcp._1.types.object_types.StreamableHttpClient;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getPermittedMcpToolConfigs {
public static FunctionType v;
static{
	// Only auth is defaultable, so callers may omit it, and the other three parameters name no
	// default function (null). Each parameter type comes from its class's get(), which runs once
	// when this class is first initialized.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("mcpClient", false, null, StreamableHttpClient.get()), new Parameter("info", false, null, Implementation.get()), new Parameter("permittedTools", false, null, FunctionToolMapUnion.get()), new Parameter("auth", true, "$getPermittedMcpToolConfigs_auth", OptionalAgentIdAuthConfig.get())}, 
		null,
		ToolConfigArrayOrErrorUnion.get(),
		536870944,
		"getPermittedMcpToolConfigs"
		
	);

}
}
