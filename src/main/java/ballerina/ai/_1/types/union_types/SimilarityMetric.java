/*
 * Defines a union of three single-value finite types, DOT_PRODUCT, EUCLIDEAN and COSINE, each
 * admitting exactly one string constant, so a value matches only one of those three. The empty
 * union object is created at class load. get fills its member and original-member arrays once,
 * under the runtime's global type-initializing lock, and then registers loadAnnotations. Only that
 * callback attaches annotations and sets the ready flag. Calls on the building thread that arrive
 * while initializing is set return the same object early.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.CosineMetric;
import ballerina.ai.constants.strings.DotProductMetricLiteral;
import ballerina.ai.constants.strings.EuclideanMetric;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class SimilarityMetric {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private SimilarityMetric() {}

    /**
     * This is run through TypeInitializer.loadTypeAnnotations rather than called directly by get,
     * and it must set initialized for the fast path in get ever to be taken.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * This is the single shared instance; members are attached to it in place rather than
     * replacing it.
     */
    public static final BUnionType type = new BUnionType("SimilarityMetric", AiModule.aiModule, 6, false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // This returns the partly built union to the thread holding the lock, which lets a
            // recursive reference made during member construction get an answer instead of
            // blocking.
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // This is rechecked inside the lock so a thread that waited behind the building
                // thread does not rebuild the members.
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // Three slots, matching the three metrics set below; the original-member array
                    // must have the same size.
                    Type[] memberTypes = new Type[3];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    Type[] originalMemberTypes = new Type[3];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(SimilarityMetric::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        // The set holds one value, so this finite type accepts only that constant; the names
        // passed alongside are used again unchanged for the copy in createOriginalMembers.
        Set<Object> dotProductValues = new LinkedHashSet<>();
        dotProductValues.add(DotProductMetricLiteral.value);
        memberTypes[0] = new BFiniteType("$anonType$DOT_PRODUCT$_0", "DOT_PRODUCT", dotProductValues, 6);
        Set<Object> euclideanValues = new LinkedHashSet<>();
        euclideanValues.add(EuclideanMetric.value);
        memberTypes[1] = new BFiniteType("$anonType$EUCLIDEAN$_0", "EUCLIDEAN", euclideanValues, 6);
        Set<Object> cosineValues = new LinkedHashSet<>();
        cosineValues.add(CosineMetric.value);
        memberTypes[2] = new BFiniteType("$anonType$COSINE$_0", "COSINE", cosineValues, 6);
    }

    /**
     * This builds new BFiniteType objects equal to those in createMembers, in the same order, so
     * the members and original members describe the same three values.
     */
    static void createOriginalMembers(Type[] memberTypes) {
        Set<Object> dotProductValues = new LinkedHashSet<>();
        dotProductValues.add(DotProductMetricLiteral.value);
        memberTypes[0] = new BFiniteType("$anonType$DOT_PRODUCT$_0", "DOT_PRODUCT", dotProductValues, 6);
        Set<Object> euclideanValues = new LinkedHashSet<>();
        euclideanValues.add(EuclideanMetric.value);
        memberTypes[1] = new BFiniteType("$anonType$EUCLIDEAN$_0", "EUCLIDEAN", euclideanValues, 6);
        Set<Object> cosineValues = new LinkedHashSet<>();
        cosineValues.add(CosineMetric.value);
        memberTypes[2] = new BFiniteType("$anonType$COSINE$_0", "COSINE", cosineValues, 6);
    }
}
