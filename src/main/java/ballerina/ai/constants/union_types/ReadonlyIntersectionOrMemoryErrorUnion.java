/*
 * Lazily builds a union whose first member is a read-only intersection over
 * MemoryChatInteractiveMessageArray's array type and whose second is MemoryError. get() fills one
 * shared BUnionType under the runtime's global type lock, building a new intersection for each
 * member list, then loads annotations and marks the union initialized. Later calls return the
 * cached union at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.ReadonlyMemoryChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyIntersectionOrMemoryErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private ReadonlyIntersectionOrMemoryErrorUnion() {
    }

    /**
     * Built with no members at class load; unlike most unions here, it is created with 32L as its
     * last argument.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 32L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Repeated under the lock so a thread that waited does not rebuild a finished union.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Must follow annotation loading so the fast path never exposes a partial union.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        Module m = AiModule.aiModule;
        // Holds the two types being intersected: the array type at index 0 and the read-only type
        // at index 1.
        Type[] intersectionMemberTypes = new Type[2];
        intersectionMemberTypes[0] = MemoryChatInteractiveMessageArray.arrayType;
        intersectionMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
        // The effective type comes from ReadonlyMemoryChatInteractiveMessageArray; the cast throws
        // ClassCastException if that array type is not an IntersectableReferenceType.
        memberTypes[0] = new BIntersectionType("", m, intersectionMemberTypes,
                (IntersectableReferenceType) ReadonlyMemoryChatInteractiveMessageArray.arrayType, 0, true);
        // MemoryError.get() may run its own lazy build while this thread holds the global lock.
        memberTypes[1] = MemoryError.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        Module m = AiModule.aiModule;
        Type[] intersectionMemberTypes = new Type[2];
        intersectionMemberTypes[0] = MemoryChatInteractiveMessageArray.arrayType;
        intersectionMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
        // A fresh intersection is created here, so the original member list holds a different
        // object from the one in the member list, though both are built from the same inputs.
        memberTypes[0] = new BIntersectionType("", m, intersectionMemberTypes,
                (IntersectableReferenceType) ReadonlyMemoryChatInteractiveMessageArray.arrayType, 0, true);
        memberTypes[1] = MemoryError.get();
    }
}
