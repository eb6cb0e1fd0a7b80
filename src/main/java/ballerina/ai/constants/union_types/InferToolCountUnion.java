/*
 * Builds the runtime union of int and a one-value finite type holding InferToolCountStrategy.text,
 * so a value is either that single constant or an integer. Each create method constructs its own
 * value set and finite type. The member and original lists therefore hold two separate finite type
 * objects built the same way.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.InferToolCountStrategy;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class InferToolCountUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType(
            "",
            AiModule.aiModule,
            6,
            false,
            32L
    );

    private InferToolCountUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // The raw Set gets just one entry, so the finite type admits exactly that value and
        // nothing else.
        Set values = new LinkedHashSet<>();
        values.add(InferToolCountStrategy.text);
        // A new BFiniteType is made on every call. The one-time guard in get() is what keeps a
        // single finite type in the member list.
        memberTypes[0] = new BFiniteType("$anonType$INFER_TOOL_COUNT$_0", "INFER_TOOL_COUNT", values, 6);
        // int is the predefined runtime type, which is shared rather than built, so both lists
        // point at the same object in this slot.
        memberTypes[1] = PredefinedTypes.TYPE_INT;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        Set values = new LinkedHashSet<>();
        values.add(InferToolCountStrategy.text);
        originalMemberTypes[0] = new BFiniteType("$anonType$INFER_TOOL_COUNT$_0", "INFER_TOOL_COUNT", values, 6);
        originalMemberTypes[1] = PredefinedTypes.TYPE_INT;
    }
}
