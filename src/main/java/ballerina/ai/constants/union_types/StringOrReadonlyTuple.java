/*
 * Lazily builds a runtime union of string and a read-only tuple type. The second member is an
 * intersection of the array-intersection tuple with readonly, and its effective type is the
 * array-intersection pair tuple. Each create method builds its own BIntersectionType, so the
 * member and original member lists carry distinct but equal intersections. Both lists are set
 * once, under the global type-initialization lock, in the first get call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.tuple_types.ArrayIntersectionPairTuple;
import ballerina.ai.constants.tuple_types.ArrayIntersectionTuple;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrReadonlyTuple {

    private StringOrReadonlyTuple() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        6,
        false,
        32
    );

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setMemberTypes(
                    createMemberTypes(new Type[2])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[2])
                );
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        // The intersection lists its constituent types, the tuple and readonly, and separately
        // takes the resolved effective type as the fourth argument.
        memberTypes[1] = new BIntersectionType(
            "",
            AiModule.aiModule,
            new Type[]{
                    ArrayIntersectionTuple.get(),
                    PredefinedTypes.TYPE_READONLY
            },
            (IntersectableReferenceType) ArrayIntersectionPairTuple.get(),
            6,
            true
        );
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = new BIntersectionType(
            "",
            AiModule.aiModule,
            new Type[]{
                    ArrayIntersectionTuple.get(),
                    PredefinedTypes.TYPE_READONLY
            },
            (IntersectableReferenceType) ArrayIntersectionPairTuple.get(),
            6,
            true
        );
        return memberTypes;
    }
}
