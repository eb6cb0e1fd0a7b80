/*
 * Lazily builds a union of the predefined json type and the module's FunctionCall type, so a value
 * may be any json value or a function call. get() uses a volatile fast path, a re-entrant check
 * and a locked build with a recheck, and it sets the members before the initialized flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionCall;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonOrFunctionCallUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private JsonOrFunctionCallUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return JsonOrFunctionCallUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return JsonOrFunctionCallUnion.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = JsonOrFunctionCallUnion.type;
                // Two slots, for json and FunctionCall; each array must stay the same size as the
                // number of slots its creator fills.
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                // Called while initializing is still true, so a lookup of this union that it
                // causes returns the same object at the re-entrant check.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return JsonOrFunctionCallUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_JSON;
        // FunctionCall.get() is called once for each array, while this thread holds the shared
        // lock.
        memberTypes[1] = FunctionCall.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_JSON;
        originalMemberTypes[1] = FunctionCall.get();
    }

}
