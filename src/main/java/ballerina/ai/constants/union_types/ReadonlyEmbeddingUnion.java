/*
 * Builds, on first request, the union named for Embedding intersected with readonly.
 * EmbeddingUnion uses this union as the effective type of its immutable form. Each member is a new
 * intersection of one vector type with readonly, pointing at a readonly effective type. get()
 * follows the same double-checked, lock-guarded build as the other union classes.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ReadonlyFloatArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HybridVector;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HybridVector___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058SparseVector___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class ReadonlyEmbeddingUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
        /**
         * The name string is passed to the constructor as is and is the only name this union
         * carries.
         */
        public static final BUnionType type = new BUnionType("(ballerina/ai:1:Embedding & readonly)", AiModule.aiModule, 6, false, 33L);

    private ReadonlyEmbeddingUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Also reached when EmbeddingUnion's build calls in here on the same thread that is
            // already building this union.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] types = new Type[3];
                // Each create method builds its own intersection objects, so the flattened and
                // declared arrays hold separately created but identically built instances rather
                // than shared ones.
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[3];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // Called after both member arrays are set and before initialized is published, as
                // in the other unions.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each member is a readonly intersection of one vector type; the array variant for Vector is
     * ReadonlyFloatArray and the record variants are the readonly record types.
     */
    static void createMembers(Type[] types) {
            // For Vector the effective readonly type is ReadonlyFloatArray's array type, read from
            // a static field, while the two record vectors use their generated readonly record
            // types.
            types[0] = new BIntersectionType("", AiModule.aiModule, new Type[] {Vector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)ReadonlyFloatArray.arrayType , 6, true);
            types[1] = new BIntersectionType("", AiModule.aiModule, new Type[] {SparseVector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)_ballerina_0047ai_00581_0058SparseVector___readonly_.get() , 6, true);
            types[2] = new BIntersectionType("", AiModule.aiModule, new Type[] {HybridVector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)_ballerina_0047ai_00581_0058HybridVector___readonly_.get() , 6, true);
    }

    static void createOriginalMembers(Type[] types) {
            // Repeats createMembers call for call. A change to an intersection's parts or
            // effective type must be made in both methods, or the declared and flattened views
            // will differ.
            types[0] = new BIntersectionType("", AiModule.aiModule, new Type[] {Vector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)ReadonlyFloatArray.arrayType , 6, true);
            types[1] = new BIntersectionType("", AiModule.aiModule, new Type[] {SparseVector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)_ballerina_0047ai_00581_0058SparseVector___readonly_.get() , 6, true);
            types[2] = new BIntersectionType("", AiModule.aiModule, new Type[] {HybridVector.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)_ballerina_0047ai_00581_0058HybridVector___readonly_.get() , 6, true);
    }
}
