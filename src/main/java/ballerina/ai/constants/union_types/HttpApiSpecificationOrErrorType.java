/*
 * Lazily builds the union of HttpApiSpecification and the generic error type, and also gives it an
 * immutable counterpart. During setup, after the members are stored, it records as the immutable
 * type an intersection of this union with readonly. The effective type of that intersection is the
 * union supplied by HttpApiSpecificationReadonlyOrErrorType, so the two classes are linked through
 * that call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpApiSpecification;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpApiSpecificationOrErrorType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    }

    private HttpApiSpecificationOrErrorType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // Needed here because setup itself calls get() while building the immutable intersection;
        // that inner call takes this branch and receives the partly built union instead of
        // recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // Runs after setMemberTypes, so the intersection refers to a union whose members
                // are already in place.
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) HttpApiSpecificationReadonlyOrErrorType.get(), 4, true));
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        types[0] = HttpApiSpecification.get();
        // Uses the predefined error type, not a module-specific error.
        types[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = HttpApiSpecification.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
    }
}
