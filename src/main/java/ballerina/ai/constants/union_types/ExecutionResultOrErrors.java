/*
 * Holds one shared union of three members: ExecutionResult, ExecutionError and the Error type from
 * ballerina.ai._1.constants.type_ref_types, tied to AiModule.aiModule. The first get() builds the
 * member and original member lists, loads annotations and marks the union ready under the global
 * type lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionError;
import ballerina.ai._1.constants.type_ref_types.ExecutionResult;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ExecutionResultOrErrors {
    private ExecutionResultOrErrors() {}
    private static volatile boolean initialized = false;
    /**
     * Lets a re-entrant get() on the thread that is filling return at once instead of trying to
     * rebuild the members.
     */
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            0,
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
                // Each of the three member getters runs under the lock; any of them asking for
                // this union again on this thread gets the early return.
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
        parameterTypes[0] =  ExecutionResult.get();
        parameterTypes[1] =  ExecutionError.get();
        parameterTypes[2] =  ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static Type[] memberTypes() {
        // Three slots, one per member: createMembers writes indexes 0 to 2, and a shorter array
        // would throw ArrayIndexOutOfBoundsException.
        Type[] parameterTypes = new Type[3];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  ExecutionResult.get();
        parameterTypes[1] =  ExecutionError.get();
        parameterTypes[2] =  ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[3];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
