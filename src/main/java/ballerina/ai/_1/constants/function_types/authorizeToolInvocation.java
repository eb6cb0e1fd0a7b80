/*
 * Builds the runtime function type authorizeToolInvocation once, at class initialization, with
 * five parameters (agentCredential, tokenManager, context, tool, toolName) and a return type taken
 * from TokenErrorOrNullUnion.get(). Three parameter types come from get() calls, toolName is the
 * predefined string type, and the tool type is assembled inline.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Tool;
import ballerina.ai.constants.union_types.CredentialOrNullUnion;
import ballerina.ai.constants.union_types.TokenErrorOrNullUnion;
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

public class authorizeToolInvocation {
    public static FunctionType v;

    static {
        // The tool parameter is an intersection of map of Tool with readonly, and it resolves to a
        // read-only map. That map's values are an intersection of Tool with readonly, which
        // resolves to the type from _ballerina_0047ai_00581_0058Tool___readonly_.get(). The final
        // true on both intersections and on the inner map marks each one read-only.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("agentCredential", false,
                null, CredentialOrNullUnion.get()), new Parameter("tokenManager", false, null, Cache.get()),
                new Parameter("context", false, null, Context.get()), new Parameter("tool", false, null,
                new BIntersectionType("",
                        AiModule.aiModule, new Type[] { new BMapType(Tool.get(), false), PredefinedTypes.TYPE_READONLY },
                        new BMapType(new BIntersectionType("",
                                AiModule.aiModule,
                                new Type[] { Tool.get(),
                                        PredefinedTypes.TYPE_READONLY }, _ballerina_0047ai_00581_0058Tool___readonly_.get(),
                                0, true), true), 0, true)),
                new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING) }, null, TokenErrorOrNullUnion
                        .get(), 536870944L, "authorizeToolInvocation");
    }
}
