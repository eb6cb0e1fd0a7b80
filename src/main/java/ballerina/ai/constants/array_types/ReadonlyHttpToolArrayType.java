/*
 * Builds a read-only array type at class load whose element is HttpTool intersected with readonly.
 * The intersection's effective type comes from the HttpTool readonly record type class.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpTool;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpTool___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyHttpToolArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(6, -1, true, false);
        Module module = AiModule.aiModule;
        Type[] types = new Type[2];
        types[0] = HttpTool.get();
        types[1] = PredefinedTypes.TYPE_READONLY;
        // The cast makes class loading fail with a ClassCastException if that record class's get
        // returns a type that is not an IntersectableReferenceType; the element is set read-only.
        type.setElementType(new BIntersectionType("", module, types, (IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpTool___readonly_.get(), 6, true), 1, true);
    }

    private ReadonlyHttpToolArrayType() {
    }
}
