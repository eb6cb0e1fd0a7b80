/*
 * Builds on first request the union named MetadataFilterCondition in the AI module. Its two
 * members are single-value finite types, one from OrConnector.text and one from AndConstant.value,
 * so a value belongs to the union when it equals one of those two constants. get() installs the
 * same two members, in the same order, as both the member and original-member arrays under the
 * global type-initializing lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AndConstant;
import ballerina.ai.constants.strings.OrConnector;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class MetadataFilterConditionType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type =
            new BUnionType("MetadataFilterCondition", AiModule.aiModule, 6, false, 8589934625L);

    private MetadataFilterConditionType() {
    }

    /**
     * Returns the shared union, building it on first use. Later calls read the volatile flag and
     * return without locking.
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
                // Two slots: OR at index 0 and AND at index 1, in both arrays.
                Type[] members = new Type[2];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[2];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                // Written last, after the annotations load, so a fast-path reader never sees true
                // before the members are installed.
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
                // A fresh ordered set for each member; with one entry, the finite type admits
                // exactly that constant.
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OrConnector.text);
                type[0] = new BFiniteType("$anonType$OR$_0", "OR", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(AndConstant.value);
                // The AND constant is read from the value field of AndConstant, whereas OR uses
                // the text field of OrConnector.
                type[1] = new BFiniteType("$anonType$AND$_0", "AND", valueSpace, 6);
            }
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(OrConnector.text);
                type[0] = new BFiniteType("$anonType$OR$_0", "OR", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(AndConstant.value);
                type[1] = new BFiniteType("$anonType$AND$_0", "AND", valueSpace, 6);
            }
        }
    }
}
