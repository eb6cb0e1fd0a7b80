/*
 * Builds a read-only array type at class load; its element is the intersection of the
 * lang_0046value Cloneable union with readonly. The array and the element are both created
 * read-only. The element is attached after the array is built, and the cast fails class loading if
 * the effective type's get returns something that is not an IntersectableReferenceType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.union_types._ballerina_0047lang_0046value_00580_0058Cloneable___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyCloneableArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(1, -1, true, true);
        Module module = AiModule.aiModule;
        // The intersection has two members, with the Cloneable union first and readonly second.
        Type[] types = new Type[2];
        types[0] = ballerina.lang_0046value._0.types.union_types.Cloneable.get();
        types[1] = PredefinedTypes.TYPE_READONLY;
        // The element type intersects Cloneable with readonly, and its effective type reference is
        // _ballerina_0047lang_0046value_00580_0058Cloneable___readonly_.
        type.setElementType(new BIntersectionType("", module, types, (IntersectableReferenceType) _ballerina_0047lang_0046value_00580_0058Cloneable___readonly_.get(), 1, true), 1, true);
    }

    private ReadonlyCloneableArrayType() {
    }
}
