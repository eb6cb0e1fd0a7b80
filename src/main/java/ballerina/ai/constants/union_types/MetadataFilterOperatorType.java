/*
 * Builds on first request the union named MetadataFilterOperator in the AI module from eight
 * single-value finite types. Each one holds one operator constant: not-in, in, less-or-equal,
 * greater-or-equal, less-than, greater-than, not-equal and equal. get() fills matching member and
 * original-member arrays under the global type-initializing lock, loads type annotations, and then
 * flags the union as initialized. The two create methods repeat the same eight blocks in the same
 * order, so changing the operator set means editing both methods and both array sizes in get().
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.InKey;
import ballerina.ai.constants.strings.EqualsOperatorConstant;
import ballerina.ai.constants.strings.NotEqualsOperatorConstant;
import ballerina.ai.constants.strings.NotInOperatorConstant;
import ballerina.ai.constants.strings.GreaterThanOperatorConstant;
import ballerina.ai.constants.strings.LessThanOperatorConstant;
import ballerina.ai.constants.strings.GreaterOrEqualOperatorConstant;
import ballerina.ai.constants.strings.LessOrEqualOperatorConstant;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class MetadataFilterOperatorType {

    /**
     * Written after both arrays are installed. Being volatile, a thread that reads true without
     * locking also sees the members written before it.
     */
    private static volatile boolean initialized = false;

    /**
     * Raised at the start of a build and lowered at its end. Together with the lock-holder test it
     * lets a nested call from the building thread skip the lock.
     */
    private static volatile boolean initializing = false;

    /**
     * Created with no members. get() fills them, so direct readers of this field can see it before
     * that happens.
     */
    public static final BUnionType type =
            new BUnionType("MetadataFilterOperator", AiModule.aiModule, 6, false, 8589934625L);

    private MetadataFilterOperatorType() {
    }

    /**
     * Returns the shared union. The first caller builds it under the lock. A second thread
     * arriving meanwhile waits on the lock, then finds initialized true and skips the build.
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
            // Re-checked under the lock because another thread may have completed the build
            // between the unlocked check and lock().
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // Eight slots, one per operator. The index order 0 to 7 runs NOT_IN, IN,
                // LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL, LESS_THAN, GREATER_THAN, NOT_EQUAL,
                // EQUAL. Adding a ninth operator without raising this size would throw
                // ArrayIndexOutOfBoundsException at index 8.
                Type[] members = new Type[8];
                createMembers(members);
                t.setMemberTypes(members);
                // Same size and order as the member array, so the union as written matches its
                // member list one to one.
                Type[] originalMembers = new Type[8];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // The finally block releases the lock even when a member constructor throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            {
                // A new ordered set per member. With a single entry, this finite type admits
                // exactly the NOT_IN constant.
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(NotInOperatorConstant.value);
                type[0] = new BFiniteType("$anonType$NOT_IN$_0", "NOT_IN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                // Uses the shared value of InKey rather than a constant named for an operator; it
                // fills slot 1.
                valueSpace.add(InKey.value);
                type[1] = new BFiniteType("$anonType$IN$_0", "IN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(LessOrEqualOperatorConstant.value);
                type[2] = new BFiniteType("$anonType$LESS_THAN_OR_EQUAL$_0", "LESS_THAN_OR_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(GreaterOrEqualOperatorConstant.value);
                type[3] =
                    new BFiniteType("$anonType$GREATER_THAN_OR_EQUAL$_0", "GREATER_THAN_OR_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(LessThanOperatorConstant.value);
                type[4] = new BFiniteType("$anonType$LESS_THAN$_0", "LESS_THAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(GreaterThanOperatorConstant.value);
                type[5] = new BFiniteType("$anonType$GREATER_THAN$_0", "GREATER_THAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(NotEqualsOperatorConstant.value);
                type[6] = new BFiniteType("$anonType$NOT_EQUAL$_0", "NOT_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(EqualsOperatorConstant.value);
                // Fills index 7, the last of the eight slots allocated in get().
                type[7] = new BFiniteType("$anonType$EQUAL$_0", "EQUAL", valueSpace, 6);
            }
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            {
                // Rebuilds the same eight finite types in the same slots as createMembers. These
                // are new objects, not the ones already placed in the member array.
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(NotInOperatorConstant.value);
                type[0] = new BFiniteType("$anonType$NOT_IN$_0", "NOT_IN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(InKey.value);
                type[1] = new BFiniteType("$anonType$IN$_0", "IN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(LessOrEqualOperatorConstant.value);
                type[2] = new BFiniteType("$anonType$LESS_THAN_OR_EQUAL$_0", "LESS_THAN_OR_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(GreaterOrEqualOperatorConstant.value);
                type[3] =
                    new BFiniteType("$anonType$GREATER_THAN_OR_EQUAL$_0", "GREATER_THAN_OR_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(LessThanOperatorConstant.value);
                type[4] = new BFiniteType("$anonType$LESS_THAN$_0", "LESS_THAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(GreaterThanOperatorConstant.value);
                type[5] = new BFiniteType("$anonType$GREATER_THAN$_0", "GREATER_THAN", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(NotEqualsOperatorConstant.value);
                type[6] = new BFiniteType("$anonType$NOT_EQUAL$_0", "NOT_EQUAL", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(EqualsOperatorConstant.value);
                // Index 7 here mirrors index 7 in createMembers, keeping EQUAL last in both
                // arrays.
                type[7] = new BFiniteType("$anonType$EQUAL$_0", "EQUAL", valueSpace, 6);
            }
        }
    }
}
