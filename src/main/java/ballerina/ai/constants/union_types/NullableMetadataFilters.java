/*
 * Builds an unnamed union of the MetadataFilters type and nil, which makes the filters optional.
 * The union is built on the first get() call under the runtime's global type-initializing lock,
 * and later calls return the same instance.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MetadataFilters;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class NullableMetadataFilters {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private NullableMetadataFilters() {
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
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType localType = type;
            // Two slots, with index 0 for the filters type and index 1 for nil; both builder
            // methods fill the same positions.
            Type[] memberTypes = new Type[2];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[2];
            createOriginalMembers(originalMemberTypes);
            localType.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static void createMembers(Type[] memberTypes) {
        // MetadataFilters.get() may start that type's own initialization here, nested inside this
        // one while this thread holds the global lock.
        memberTypes[0] = MetadataFilters.get();
        // Nil is a predefined runtime type read from a static field rather than built here.
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Same pair in the same order for the original members.
        memberTypes[0] = MetadataFilters.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
