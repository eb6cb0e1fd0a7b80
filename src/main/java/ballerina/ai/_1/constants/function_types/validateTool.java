/*
 * Declares the runtime signature of validateTool. It receives an LlmToolResponse action, an agent
 * credential that may be nil, a Cache token manager, a Context, the tool map and an isMcpTool
 * flag, and it returns ToolOrTokenErrorOrNullUnion. Every parameter is required, and the
 * descriptor is built once in the static initializer.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.LlmToolResponse;
import ballerina.ai._1.constants.type_ref_types.Tool;
import ballerina.ai.constants.union_types.CredentialOrNullUnion;
import ballerina.ai.constants.union_types.ToolOrTokenErrorOrNullUnion;
import ballerina.ai._1.types.object_types.Context;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Tool___readonly_;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;

public class validateTool {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("action", false, null, LlmToolResponse.get()),
                        new Parameter("agentCredential", false, null, CredentialOrNullUnion.get()),
                        new Parameter("tokenManager", false, null, Cache.get()),
                        new Parameter("context", false, null, Context.get()),
                        new Parameter("tool", false, null, new BIntersectionType(
                                "",
                                AiModule.aiModule,
                                new Type[] {
                                    new BMapType(
                                        Tool.get(),
                                        false
                                    ),
                                    PredefinedTypes.TYPE_READONLY
                                },
                                
                        new BMapType(
                                new BIntersectionType(
                                        "",
                                        AiModule.aiModule,
                                        new Type[] {
                                        Tool.get(),
                                        PredefinedTypes.TYPE_READONLY
                                        },
                                _ballerina_0047ai_00581_0058Tool___readonly_.get(), 0, true
                        ),
                        true
                ), 0, true)),
                        new Parameter("isMcpTool", false, null, PredefinedTypes.TYPE_BOOLEAN)
                }, null, ToolOrTokenErrorOrNullUnion.get(), 536870944L, "validateTool");
    }
}
