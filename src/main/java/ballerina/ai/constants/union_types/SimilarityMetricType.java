/*
 * Builds on first request the union named SimilarityMetric in the AI module from three
 * single-value finite types. They hold DotProductMetricLiteral.value, EuclideanMetric.value and
 * CosineMetric.value, so a value belongs to the union when it equals one of those three constants.
 * get() installs matching member and original-member arrays under the global type-initializing
 * lock and then marks the union initialized. Each create method constructs its own finite-type
 * objects, so the two arrays hold equal but separate members.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.CosineMetric;
import ballerina.ai.constants.strings.EuclideanMetric;
import ballerina.ai.constants.strings.DotProductMetricLiteral;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class SimilarityMetricType {

    /**
     * Volatile so the unlocked check sees the value written after both arrays are set.
     */
    private static volatile boolean initialized = false;

    /**
     * Lets a nested get() on the building thread return early instead of reaching the lock and
     * starting another build.
     */
    private static volatile boolean initializing = false;

    /**
     * Receives no members here; they are added by get(). Reading this field directly can yield the
     * union before that happens.
     */
    public static final BUnionType type =
            new BUnionType("SimilarityMetric", AiModule.aiModule, 6, false, 8589934625L);

    private SimilarityMetricType() {
    }

    /**
     * Returns the shared union. Its first use builds the members; later calls return straight from
     * the initialized check.
     */
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entry from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // Three slots, matching the three assignments in createMembers. A mismatch throws
                // or leaves a null member.
                Type[] members = new Type[3];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[3];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                // Runs after both arrays are set and before the flag changes, still inside the
                // lock.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(DotProductMetricLiteral.value);
                // Slot order in both arrays is DOT_PRODUCT at 0, EUCLIDEAN at 1 and COSINE at 2.
                type[0] = new BFiniteType("$anonType$DOT_PRODUCT$_0", "DOT_PRODUCT", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(EuclideanMetric.value);
                type[1] = new BFiniteType("$anonType$EUCLIDEAN$_0", "EUCLIDEAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(CosineMetric.value);
                // With one entry in its set, this member admits exactly CosineMetric.value.
                type[2] = new BFiniteType("$anonType$COSINE$_0", "COSINE", valueSpace, 6);
            }
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            {
                // Rebuilt separately from createMembers rather than copied from it.
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(DotProductMetricLiteral.value);
                type[0] = new BFiniteType("$anonType$DOT_PRODUCT$_0", "DOT_PRODUCT", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(EuclideanMetric.value);
                type[1] = new BFiniteType("$anonType$EUCLIDEAN$_0", "EUCLIDEAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(CosineMetric.value);
                type[2] = new BFiniteType("$anonType$COSINE$_0", "COSINE", valueSpace, 6);
            }
        }
    }
}
