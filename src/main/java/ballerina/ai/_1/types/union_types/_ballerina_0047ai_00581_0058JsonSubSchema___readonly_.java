/*
 * Holds the runtime union type for a read-only JSON sub-schema, whose eight members each pair one
 * schema kind with readonly. get() builds the members once under the global type-initialization
 * lock and sets them as both the member list and the original-member list, each from its own
 * builder. It then passes loadAnnotations to the runtime, which applies the module's annotation
 * data and marks the type as ready. Until that callback runs, a call on the building thread gets
 * the same partly built union back, while other threads wait on the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.ConstantValueSchema;
import ballerina.ai._1.constants.type_ref_types.NotInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.OneOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AllOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ArrayInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ConstantValueSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058NotInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ObjectInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058OneOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047ai_00581_0058JsonSubSchema___readonly_ {

    private _ballerina_0047ai_00581_0058JsonSubSchema___readonly_() {
    }

    /**
     * Becomes true only inside loadAnnotations. It is the lock-free fast path in get().
     */
    private static volatile boolean initialized = false;

    /**
     * Raised before any member is built and cleared in loadAnnotations. It is read only together
     * with the lock-owner check.
     */
    static private volatile boolean initializing = false;

    /**
     * A single shared instance: the builders mutate this object rather than replacing it, so
     * references handed out early stay valid.
     */
    public static final BUnionType type = new BUnionType("(ballerina/ai:1:JsonSubSchema & readonly)", AiModule.aiModule, 6,
            true, 33L);

    public static void loadAnnotations() {
        // Applies the module's shared annotation data to this union. It runs as the callback given
        // to TypeInitializer.loadTypeAnnotations, not directly from get().
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    // Lazily fills in the member types under the global type lock; a re-entrant call during initialization
    // gets the partly built type.
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A same-thread call arrives here while the members are still being built; returning at
        // once avoids building them a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked after acquiring the lock, since another thread may have completed the
            // build while this one was blocked.
            if (!initialized) {
                initializing = true;
                // Local alias of the static field; the setters below change that shared object.
                BUnionType type = _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.type;
                // Eight slots: object, array, anyOf, oneOf, allOf, not, primitive and
                // constant-value schemas, at indexes 0 to 7 in that order.
                Type[] memberTypes = new Type[8];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                // Sized the same as the member list; createOriginalMembers writes all eight
                // indexes.
                Type[] memberOriginalTypes = new Type[8];
                createOriginalMembers(memberOriginalTypes);
                type.setOriginalMemberTypes(memberOriginalTypes);
                // The method reference leaves setting the ready flag to the runtime, so
                // initialized is not set in this method.
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058JsonSubSchema___readonly_::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so an exception from any member's get() still frees the lock;
            // the flags then leave the type unbuilt, and the next call retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Returns the static field that the alias points to, so every caller gets the same object
        // whether or not this call did the build.
        return type;

    }

    /**
     * Each block calls the referenced schema type's get() and the matching read-only record type's
     * get() while this thread holds the lock. If one of those leads back to this class's get(), it
     * receives the unfinished union.
     */
    static void createMembers(Type[] type) {
        Type[] type$_intersection_arr1 = new Type[2];
        type$_intersection_arr1[0] = ObjectInputSchema.get();
        type$_intersection_arr1[1] = PredefinedTypes.TYPE_READONLY;
        // Index 0 pairs the object schema with readonly; the read-only record type for the same
        // schema is given as the effective type.
        type[0] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr1,
                _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr2 = new Type[2];
        type$_intersection_arr2[0] = ArrayInputSchema.get();
        type$_intersection_arr2[1] = PredefinedTypes.TYPE_READONLY;
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr2,
                _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr3 = new Type[2];
        type$_intersection_arr3[0] = AnyOfInputSchema.get();
        type$_intersection_arr3[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr3,
                _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr4 = new Type[2];
        type$_intersection_arr4[0] = OneOfInputSchema.get();
        type$_intersection_arr4[1] = PredefinedTypes.TYPE_READONLY;
        type[3] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr4,
                _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr5 = new Type[2];
        type$_intersection_arr5[0] = AllOfInputSchema.get();
        type$_intersection_arr5[1] = PredefinedTypes.TYPE_READONLY;
        type[4] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr5,
                _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr6 = new Type[2];
        type$_intersection_arr6[0] = NotInputSchema.get();
        type$_intersection_arr6[1] = PredefinedTypes.TYPE_READONLY;
        type[5] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr6,
                _ballerina_0047ai_00581_0058NotInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr7 = new Type[2];
        type$_intersection_arr7[0] = PrimitiveInputSchema.get();
        type$_intersection_arr7[1] = PredefinedTypes.TYPE_READONLY;
        // The primitive schema uses the same argument layout as the other blocks, only wrapped
        // over more lines.
        type[6] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr7,
                _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get(), 6,
                true);
        Type[] type$_intersection_arr8 = new Type[2];
        type$_intersection_arr8[0] = ConstantValueSchema.get();
        type$_intersection_arr8[1] = PredefinedTypes.TYPE_READONLY;
        // Last slot. Adding a member means enlarging both arrays in get() past eight and extending
        // both builders.
        type[7] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr8,
                _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get(), 6, true);
    }

    /**
     * Mirrors createMembers slot for slot but creates new intersection objects. Both lists must
     * keep the same length and order, because get() sizes both arrays at eight.
     */
    static void createOriginalMembers(Type[] type) {
        Type[] type$_intersection_arr9 = new Type[2];
        type$_intersection_arr9[0] = ObjectInputSchema.get();
        type$_intersection_arr9[1] = PredefinedTypes.TYPE_READONLY;
        type[0] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr9,
                _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr10 = new Type[2];
        type$_intersection_arr10[0] = ArrayInputSchema.get();
        type$_intersection_arr10[1] = PredefinedTypes.TYPE_READONLY;
        type[1] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr10,
                _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr11 = new Type[2];
        type$_intersection_arr11[0] = AnyOfInputSchema.get();
        type$_intersection_arr11[1] = PredefinedTypes.TYPE_READONLY;
        type[2] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr11,
                _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr12 = new Type[2];
        type$_intersection_arr12[0] = OneOfInputSchema.get();
        type$_intersection_arr12[1] = PredefinedTypes.TYPE_READONLY;
        type[3] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr12,
                _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr13 = new Type[2];
        type$_intersection_arr13[0] = AllOfInputSchema.get();
        type$_intersection_arr13[1] = PredefinedTypes.TYPE_READONLY;
        type[4] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr13,
                _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr14 = new Type[2];
        type$_intersection_arr14[0] = NotInputSchema.get();
        type$_intersection_arr14[1] = PredefinedTypes.TYPE_READONLY;
        type[5] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr14,
                _ballerina_0047ai_00581_0058NotInputSchema___readonly_.get(), 6, true);
        Type[] type$_intersection_arr15 = new Type[2];
        type$_intersection_arr15[0] = PrimitiveInputSchema.get();
        type$_intersection_arr15[1] = PredefinedTypes.TYPE_READONLY;
        type[6] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr15,
                _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get(), 6,
                true);
        Type[] type$_intersection_arr16 = new Type[2];
        type$_intersection_arr16[0] = ConstantValueSchema.get();
        type$_intersection_arr16[1] = PredefinedTypes.TYPE_READONLY;
        type[7] = new BIntersectionType("", AiModule.aiModule, type$_intersection_arr16,
                _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get(), 6, true);
    }
}
