/*
 * Holds one shared union of the HttpOutput type and the Error type from
 * ballerina.ai._1.constants.type_ref_types, tied to AiModule.aiModule. get() fills both member
 * lists on first use under the global type lock, and after that a volatile flag returns the union
 * without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpOutput;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpOutputOrError {
    private HttpOutputOrError() {}
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created empty at class load; members are attached only by get().
     */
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
            // Another thread may have completed the fill while this one waited for the lock, in
            // which case nothing is rebuilt.
            if (!initialized) {
                initializing = true;
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                TypeInitializer.loadTypeAnnotations();
                // The ready flag goes up only after annotations load, then initializing drops,
                // both before unlocking.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        // Order here sets member order: HttpOutput first, then the error type.
        parameterTypes[0] =  HttpOutput.get();
        parameterTypes[1] =  ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  HttpOutput.get();
        parameterTypes[1] =  ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    /**
     * Builds the original member list from the same two getters into its own array.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
