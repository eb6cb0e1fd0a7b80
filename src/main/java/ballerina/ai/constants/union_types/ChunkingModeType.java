/*
 * Builds on first request an unnamed union in the AI module with three members: the type returned
 * by Chunker.get(), a finite type holding AutoMode.value, and one holding DisableString.text.
 * get() fills the member and original-member arrays with the same three entries in the same order
 * under the global type-initializing lock. Because slot 0 comes from Chunker.get(), that type's
 * own getter runs while this thread holds the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DisableString;
import ballerina.ai.constants.strings.AutoMode;
import ballerina.ai._1.constants.type_ref_types.Chunker;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChunkingModeType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type =
            new BUnionType("", AiModule.aiModule, 0, false, 0L);

    private ChunkingModeType() {
    }

    /**
     * Returns the shared union and builds it on first use. It returns at once when initialized,
     * returns early for a nested call on the thread already building, and otherwise locks,
     * re-checks and builds.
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
                // The size must equal the number of slots createMembers fills. With 3 slots and 3
                // assignments it fits; a smaller array throws ArrayIndexOutOfBoundsException and a
                // larger one leaves a null member.
                Type[] members = new Type[3];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[3];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                // Set after the annotations load, so the fast path never returns the union before
                // this step.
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
            type[0] = Chunker.get();
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(AutoMode.value);
                // The second name argument is the short label "AUTO" rather than the anonymous
                // name passed first.
                type[1] = new BFiniteType("$anonType$AUTO$_0", "AUTO", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(DisableString.text);
                type[2] = new BFiniteType("$anonType$DISABLE$_0", "DISABLE", valueSpace, 6);
            }
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            type[0] = Chunker.get();
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(AutoMode.value);
                type[1] = new BFiniteType("$anonType$AUTO$_0", "AUTO", valueSpace, 6);
            }
        }
        {
            {
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add(DisableString.text);
                type[2] = new BFiniteType("$anonType$DISABLE$_0", "DISABLE", valueSpace, 6);
            }
        }
    }
}
