/*
 * Builds the union of map<json>, nil and Error lazily and keeps two views of it. The flattened
 * member list has three types. The original list has two, where map<json> and nil stay grouped
 * under JsonMapOrNullUnion. get() sizes the arrays 3 and 2 to match and fills both under the
 * global type lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonNullOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 0);
    private JsonNullOrErrorUnion() {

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
                BUnionType unionType = type;
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                // This array has two slots, not three, because the original list keeps the nested
                // union as a single entry. Resizing either array has to follow the builder that
                // fills it.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The map<json> member is a new BMapType object created here, separate from any type
        // object that JsonMapOrNullUnion holds.
        memberTypes[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        memberTypes[2] = Error.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        // Calling JsonMapOrNullUnion.get() here may trigger that union's own locked build. That
        // build runs while this thread already holds the global lock.
        originalMemberTypes[0] = JsonMapOrNullUnion.get();
        originalMemberTypes[1] = Error.get();
    }

}
