/*
 * Builds a readonly open array descriptor whose elements are ToolConfig & readonly.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ToolConfig;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ToolConfig___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

// Array Type: (ToolConfig & readonly)[] & readonly
public class ReadonlyToolConfigArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, true, false);

    static {
        // The element is an unnamed ai-module intersection of the ToolConfig reference and
        // readonly, whose effective type is the readonly ToolConfig record type; that type is cast
        // to IntersectableReferenceType, so class initialization fails if it is not one.
        arrayType.setElementType(
                new BIntersectionType("", AiModule.aiModule, new Type[] {
                        ToolConfig.get(),
                        PredefinedTypes.TYPE_READONLY
                }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ToolConfig___readonly_.get(), 0, true),
                1, true);
    }

    private ReadonlyToolConfigArray() {

    }
}
