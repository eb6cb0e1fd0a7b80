/*
 * Holds one shared union of a map-of-json type and string, created with no module. The first get()
 * builds the member and original member lists, loads annotations and marks the union ready, all
 * under the global type lock; later calls skip the lock.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonMapOrString {
    private JsonMapOrString() {}
    private static volatile boolean initialized = false;
    /**
     * True only during the fill; with the lock-ownership test it routes a nested call on the
     * filling thread to an early return.
     */
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            null,
            6,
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
                // The member list here and the original list on the next line each carry their own
                // map type object.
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
        // A new BMapType with a json constraint is made on every call, so the map member is a
        // fresh object, not a shared predefined one.
        parameterTypes[0] =  new BMapType(PredefinedTypes.TYPE_JSON,  false);
        parameterTypes[1] =  PredefinedTypes.TYPE_STRING;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  new BMapType(PredefinedTypes.TYPE_JSON,  false);
        parameterTypes[1] =  PredefinedTypes.TYPE_STRING;
    }

    /**
     * Separate array from memberTypes; its map member is another new BMapType.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
