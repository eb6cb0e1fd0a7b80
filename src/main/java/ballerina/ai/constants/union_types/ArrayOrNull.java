/*
 * Holds one shared union of the StringArray array type and nil, tied to AiModule.aiModule. get()
 * fills the union's two member lists the first time it runs, under the runtime's global type lock,
 * and every call returns the same object.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrNull {
    private ArrayOrNull() {}
    private static volatile boolean initialized = false;
    /**
     * True only while some thread is filling members; the nested check also tests lock ownership,
     * so other threads still block on the lock.
     */
    private static volatile boolean initializing = false;

    /**
     * Built without members at class load, so callers can hold the reference before get()
     * completes.
     */
    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            7,
            false,
            0);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }
        // A nested request from the thread that is filling the members gets the type as it is
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                // Runs after both member lists are set and before the union is marked ready.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  StringArray.arrayType;
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    /**
     * Returns a new two-slot array on each call, so the union's member list and original list are
     * never the same array.
     */
    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  StringArray.arrayType;
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
