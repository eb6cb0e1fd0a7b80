/*
 * Holds one shared union of the CallToolResult type and the predefined error type. The first get()
 * builds both member lists, loads type annotations and marks the union ready while holding the
 * global type lock, and later calls return the same object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.mcp._1.constants.type_ref_types.CallToolResult;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class CallToolResultOrError {
    private CallToolResultOrError() {}
    /**
     * Volatile, so a thread that reads true also sees the member lists written before it.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            4,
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
                // CallToolResult.get() runs here with the lock held; a re-entrant request for this
                // union from that call would take the nested early return.
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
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
        // Slot order fixes member order: CallToolResult first, then error.
        parameterTypes[0] =  CallToolResult.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_ERROR;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  CallToolResult.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Kept apart from memberTypes so the original list is its own array, though it holds the same
     * two types.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
