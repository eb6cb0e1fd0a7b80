/*
 * Holds one shared union of the Trace type and string, tied to AiModule.aiModule. The first get()
 * fills its member and original member lists under the global type lock and loads type
 * annotations; every call returns the same union object.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Trace;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TraceOrString {
    private TraceOrString() {}
    /**
     * Read without the lock on the fast path; volatile makes a true value carry the writes made
     * before it.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            0,
            false,
            0);

    /**
     * Three exits: already ready, nested call on the filling thread, or after the locked fill.
     */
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
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Unlocked in finally; if a member getter throws, initialized stays false so a later
            // call tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        // Slot 0 is Trace, slot 1 is string; createOriginalMembers repeats this order.
        parameterTypes[0] =  Trace.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_STRING;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  Trace.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_STRING;
    }

    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
