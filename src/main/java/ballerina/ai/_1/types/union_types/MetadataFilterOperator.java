/*
 * Defines the Ballerina union MetadataFilterOperator as eight finite types, each admitting exactly
 * one operator constant. The eight operators are not-in, in, less-or-equal, greater-or-equal,
 * less-than, greater-than, not-equal and equal. get builds the union lazily under the shared
 * TypeInitializer global lock, filling the member list and, separately, the original member list
 * with identical contents. It then registers loadAnnotations with TypeInitializer. The volatile
 * flags typeMutex and typeChecked let a finished type be returned without locking, and let a
 * recursive lookup on the building thread see the partial type.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.EqualsOperatorConstant;
import ballerina.ai.constants.strings.GreaterOrEqualOperatorConstant;
import ballerina.ai.constants.strings.GreaterThanOperatorConstant;
import ballerina.ai.constants.strings.InKey;
import ballerina.ai.constants.strings.LessOrEqualOperatorConstant;
import ballerina.ai.constants.strings.LessThanOperatorConstant;
import ballerina.ai.constants.strings.NotEqualsOperatorConstant;
import ballerina.ai.constants.strings.NotInOperatorConstant;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class MetadataFilterOperator {

    /**
     * The instance is fixed at class load, but its members are attached later by get, so reading
     * this field directly may see an unbuilt union.
     */
    public static final BUnionType type = new BUnionType("MetadataFilterOperator", AiModule.aiModule, 6, false, 8589934625L);

    /**
     * Becomes true just before the members are built and false only in loadAnnotations.
     */
    private static volatile boolean typeMutex = false;

    /**
     * Set only after annotation processing; it is the sole condition for get's lock-free return.
     */
    private static volatile boolean typeChecked = false;

    private MetadataFilterOperator() {
    }

    /**
     * Runs as the callback that get registers with TypeInitializer; the flags change only after
     * processAnnotations returns, so a throw leaves both unchanged.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        typeChecked = true;
        typeMutex = false;
    }

    public static BUnionType get() {
        if (typeChecked) {
            return type;
        }
        // A recursive lookup from the thread that is already initializing this type gets the partial type
        if (typeMutex && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested after acquiring the lock because a thread that waited here may find the
            // type already completed by another.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                // Eight slots, one per operator; createMemberTypes writes indices 0 through 7, so
                // this length must grow if an operator is added.
                Type[] memberTypes = new Type[8];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                // A separate array, not the one above, so the member list and the original member
                // list are distinct array objects.
                Type[] original$memberTypes = new Type[8];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(MetadataFilterOperator::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception from building a member does not leave other type
            // initializations blocked on the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Order here fixes member order in the union: index 0 is NOT_IN and index 7 is EQUAL, and
     * createOriginalMemberTypes must keep the same order.
     */
    static void createMemberTypes(Type[] memberTypes) {
        // Every operator follows the same two steps: a one-element LinkedHashSet holding the
        // constant, then a BFiniteType whose name wraps the label as $anonType$label$_0.
        Set<Object> notInValSpace = new LinkedHashSet<>();
        notInValSpace.add(NotInOperatorConstant.value);
        memberTypes[0] = new BFiniteType("$anonType$NOT_IN$_0", "NOT_IN", notInValSpace, 6);
        Set<Object> inValSpace = new LinkedHashSet<>();
        // The IN member takes its value from InKey rather than from an operator-named constant; it
        // is still a single-value finite type like the others.
        inValSpace.add(InKey.value);
        memberTypes[1] = new BFiniteType("$anonType$IN$_0", "IN", inValSpace, 6);
        Set<Object> lessThanOrEqualValSpace = new LinkedHashSet<>();
        lessThanOrEqualValSpace.add(LessOrEqualOperatorConstant.value);
        memberTypes[2] = new BFiniteType("$anonType$LESS_THAN_OR_EQUAL$_0", "LESS_THAN_OR_EQUAL", lessThanOrEqualValSpace, 6);
        Set<Object> greaterThanOrEqualValSpace = new LinkedHashSet<>();
        greaterThanOrEqualValSpace.add(GreaterOrEqualOperatorConstant.value);
        memberTypes[3] = new BFiniteType("$anonType$GREATER_THAN_OR_EQUAL$_0", "GREATER_THAN_OR_EQUAL", greaterThanOrEqualValSpace, 6);
        Set<Object> lessThanValSpace = new LinkedHashSet<>();
        lessThanValSpace.add(LessThanOperatorConstant.value);
        memberTypes[4] = new BFiniteType("$anonType$LESS_THAN$_0", "LESS_THAN", lessThanValSpace, 6);
        Set<Object> greaterThanValSpace = new LinkedHashSet<>();
        greaterThanValSpace.add(GreaterThanOperatorConstant.value);
        memberTypes[5] = new BFiniteType("$anonType$GREATER_THAN$_0", "GREATER_THAN", greaterThanValSpace, 6);
        Set<Object> notEqualValSpace = new LinkedHashSet<>();
        notEqualValSpace.add(NotEqualsOperatorConstant.value);
        memberTypes[6] = new BFiniteType("$anonType$NOT_EQUAL$_0", "NOT_EQUAL", notEqualValSpace, 6);
        // The last pair, written into index 7, completes the eight slots allocated in get.
        Set<Object> equalValSpace = new LinkedHashSet<>();
        equalValSpace.add(EqualsOperatorConstant.value);
        memberTypes[7] = new BFiniteType("$anonType$EQUAL$_0", "EQUAL", equalValSpace, 6);
    }

    /**
     * Mirrors createMemberTypes entry for entry but creates fresh sets and BFiniteType objects, so
     * the two lists share no instances.
     */
    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        Set<Object> notInValSpace = new LinkedHashSet<>();
        notInValSpace.add(NotInOperatorConstant.value);
        original$memberTypes[0] = new BFiniteType("$anonType$NOT_IN$_0", "NOT_IN", notInValSpace, 6);
        Set<Object> inValSpace = new LinkedHashSet<>();
        inValSpace.add(InKey.value);
        original$memberTypes[1] = new BFiniteType("$anonType$IN$_0", "IN", inValSpace, 6);
        Set<Object> lessThanOrEqualValSpace = new LinkedHashSet<>();
        lessThanOrEqualValSpace.add(LessOrEqualOperatorConstant.value);
        // Only the line wrapping differs from the matching entry in createMemberTypes; name,
        // label, value and the trailing 6 are identical.
        original$memberTypes[2] = new BFiniteType("$anonType$LESS_THAN_OR_EQUAL$_0", "LESS_THAN_OR_EQUAL",
                lessThanOrEqualValSpace, 6);
        Set<Object> greaterThanOrEqualValSpace = new LinkedHashSet<>();
        greaterThanOrEqualValSpace.add(GreaterOrEqualOperatorConstant.value);
        original$memberTypes[3] = new BFiniteType("$anonType$GREATER_THAN_OR_EQUAL$_0", "GREATER_THAN_OR_EQUAL",
                greaterThanOrEqualValSpace, 6);
        Set<Object> lessThanValSpace = new LinkedHashSet<>();
        lessThanValSpace.add(LessThanOperatorConstant.value);
        original$memberTypes[4] = new BFiniteType("$anonType$LESS_THAN$_0", "LESS_THAN", lessThanValSpace, 6);
        Set<Object> greaterThanValSpace = new LinkedHashSet<>();
        greaterThanValSpace.add(GreaterThanOperatorConstant.value);
        original$memberTypes[5] = new BFiniteType("$anonType$GREATER_THAN$_0", "GREATER_THAN", greaterThanValSpace, 6);
        Set<Object> notEqualValSpace = new LinkedHashSet<>();
        notEqualValSpace.add(NotEqualsOperatorConstant.value);
        original$memberTypes[6] = new BFiniteType("$anonType$NOT_EQUAL$_0", "NOT_EQUAL", notEqualValSpace, 6);
        Set<Object> equalValSpace = new LinkedHashSet<>();
        equalValSpace.add(EqualsOperatorConstant.value);
        original$memberTypes[7] = new BFiniteType("$anonType$EQUAL$_0", "EQUAL", equalValSpace, 6);
    }
}
