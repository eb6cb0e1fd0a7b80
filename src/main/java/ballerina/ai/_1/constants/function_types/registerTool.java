/*
 * Builds the runtime signature of registerTool, which takes a tool map and a ToolConfigArray and
 * returns the ErrorOrNullUnion. The descriptor is assigned to v once, when the class is first
 * initialized.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai._1.constants.type_ref_types.Tool;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Tool___readonly_;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;

public class registerTool {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("toolMap", false, null, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[] {
                            Tool.get(),
                            PredefinedTypes.TYPE_READONLY
                }, _ballerina_0047ai_00581_0058Tool___readonly_.get(), 0, true), false)),
                        new Parameter("tools", false, null, ToolConfigArray.arrayType)
                }, null, ErrorOrNullUnion.get(), 536870944L, "registerTool");
    }
}
