/*
 * Describes a seven-parameter function returning AuthResponseUnion. It takes clientId, redirectUri
 * and agentId as strings, scope and pkce as unions, an HTTP client object from the http module,
 * and a defaultable clientSecret.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.StringArrayOrNullUnion;
import ballerina.ai.constants.union_types.PkceOrNullUnion;
import ballerina.ai.constants.union_types.AuthResponseUnion;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFlowId {
  /**
   * Only clientSecret is marked defaultable (true), and its default comes from the function named
   * $getFlowId_clientSecret. The other six must be supplied in the order listed.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("clientId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("redirectUri", false, null, PredefinedTypes.TYPE_STRING), new Parameter("agentId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("scope", false, null, StringArrayOrNullUnion.get()), new Parameter("pkce", false, null, PkceOrNullUnion.get()), new Parameter("httpclient", false, null, Client.get()), new Parameter("clientSecret", true, "$getFlowId_clientSecret", StringOrNullType.get())}, null, AuthResponseUnion.get(), 536870944L, "getFlowId");
}
