/*
 * Describes a seven-parameter function returning TokenOrAcquisitionErrorUnion. It takes a
 * Credential, an AgentIdAuthConfig, an agentId string, a string-array union of scopes, a toolName
 * string, an HTTP client object and a baseUrl string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
import ballerina.ai._1.constants.type_ref_types.Credential;
import ballerina.ai.constants.union_types.StringArrayOrNullUnion;
import ballerina.ai.constants.union_types.TokenOrAcquisitionErrorUnion;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFreshToken {
  /**
   * Every parameter is required and has no default-function name, so a call must pass all seven in
   * this order. The Client type comes from the http module; the other referenced types come from
   * the ai module.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("agentCredential", false, null, Credential.get()), new Parameter("agentIdConfig", false, null, AgentIdAuthConfig.get()), new Parameter("agentId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("scopes", false, null, StringArrayOrNullUnion.get()), new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING), new Parameter("httpclient", false, null, Client.get()), new Parameter("baseUrl", false, null, PredefinedTypes.TYPE_STRING)}, null, TokenOrAcquisitionErrorUnion.get(), 536870944L, "getFreshToken");
}
