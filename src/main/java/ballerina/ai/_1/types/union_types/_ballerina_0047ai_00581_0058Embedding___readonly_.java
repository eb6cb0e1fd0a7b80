/*
 * Holds the runtime union type for a read-only embedding and fills in its members on first use.
 * The union object exists from class load, but its three members are set only when get() first
 * runs under the runtime's global type-initialization lock. Each member is an intersection of a
 * vector-like type with readonly. get() fills the member list and the original-member list from
 * two parallel builders, then hands loadAnnotations to the runtime, and that callback is what
 * marks the type as ready.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.array_types.ReadonlyFloatArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HybridVector;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HybridVector___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058SparseVector___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058Embedding___readonly_ {

    private _ballerina_0047ai_00581_0058Embedding___readonly_() {
    }

    /**
     * Set only by loadAnnotations; once true, get() returns without taking the lock. It is
     * volatile so that threads which did not build the type still see the flag.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of member construction until loadAnnotations runs. Together with the
     * lock-owner check, it lets a nested get() on the building thread return early instead of
     * rebuilding.
     */
    static private volatile boolean initializing = false;

    /**
     * Created once at class load with no members; every get() returns this same object, and the
     * members are set on it later.
     */
    public static final BUnionType type = new BUnionType("(ballerina/ai:1:Embedding & readonly)", AiModule.aiModule, 6,
            false, 33L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        // The type counts as ready only after its annotations are processed, so until then get()
        // keeps taking the locked path.
        initialized = true;
        initializing = false;
    }

    // Lazily fills in the member types under the global type lock; a re-entrant call during initialization
    // gets the partly built type.
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // The owner check keeps other threads from receiving the unfinished type; they fall
        // through and block on the lock instead.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType type = _ballerina_0047ai_00581_0058Embedding___readonly_.type;
                // Three slots, filled in the order Vector, SparseVector, HybridVector.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                // A separate builder fills this list, so the original-member list holds its own
                // intersection objects with the same content as the members.
                Type[] memberOriginalTypes = new Type[3];
                createOriginalMembers(memberOriginalTypes);
                type.setOriginalMemberTypes(memberOriginalTypes);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Embedding___readonly_::loadAnnotations);
            }
        } finally {
            // Released in finally so a failing member build does not leave the lock held;
            // initialized then stays false and a later call builds again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;

    }

    static void createMembers(Type[] type) {
        Type[] type$_intersection_arr = new Type[2];
        type$_intersection_arr[0] = Vector.get();
        type$_intersection_arr[1] = PredefinedTypes.TYPE_READONLY;
        // For Vector the effective type is the read-only float array type, while the other two
        // slots use read-only record types.
        type[0] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr,
                ReadonlyFloatArray.arrayType, 6, true);
        Type[] type$_intersection_arr1 = new Type[2];
        type$_intersection_arr1[0] = SparseVector.get();
        type$_intersection_arr1[1] = PredefinedTypes.TYPE_READONLY;
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr1,
                _ballerina_0047ai_00581_0058SparseVector___readonly_.get(), 6, true);
        Type[] type$_intersection_arr2 = new Type[2];
        type$_intersection_arr2[0] = HybridVector.get();
        type$_intersection_arr2[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr2,
                _ballerina_0047ai_00581_0058HybridVector___readonly_.get(), 6, true);
    }

    /**
     * Builds the same three intersections as createMembers but as new objects; keep both builders
     * in step when adding or reordering members.
     */
    static void createOriginalMembers(Type[] type) {
        Type[] type$_intersection_arr3 = new Type[2];
        type$_intersection_arr3[0] = Vector.get();
        type$_intersection_arr3[1] = PredefinedTypes.TYPE_READONLY;
        type[0] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr3,
                ReadonlyFloatArray.arrayType, 6, true);
        Type[] type$_intersection_arr4 = new Type[2];
        type$_intersection_arr4[0] = SparseVector.get();
        type$_intersection_arr4[1] = PredefinedTypes.TYPE_READONLY;
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr4,
                _ballerina_0047ai_00581_0058SparseVector___readonly_.get(), 6, true);
        Type[] type$_intersection_arr5 = new Type[2];
        type$_intersection_arr5[0] = HybridVector.get();
        type$_intersection_arr5[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr5,
                _ballerina_0047ai_00581_0058HybridVector___readonly_.get(), 6, true);
    }
}
