/*
 * Provides the runtime union of boolean and the string array type, built lazily by get(). The
 * first caller takes the global type lock, fills the flattened and original member lists with the
 * same two types, loads annotations and sets initialized. Every later call returns the shared
 * static object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class BooleanOrArrayUnion {
    private static volatile boolean initialized;

    private static volatile boolean initializing;

    /**
     * Member lists are attached only inside get(), so code that reads this field directly can get
     * the type before they are set.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private BooleanOrArrayUnion() {
    }

    public static BUnionType get() {
        if (initialized)
           return type;
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing &&
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
           return type;
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
               if (!initialized) {
                   initializing = true;
                   BUnionType type =BooleanOrArrayUnion.type;
                   Type[] memberTypes = new Type[2];
                   createMembers(memberTypes);
                   type.setMemberTypes(memberTypes);
                   Type[] originalMemberTypes = new Type[2];
                   createOriginalMembers(originalMemberTypes);
                   type.setOriginalMemberTypes(originalMemberTypes);
                   // Annotations are loaded while the lock is still held and before initialized is
                   // set, so no thread can see the type as ready without them.
                   TypeInitializer.loadTypeAnnotations();
                   initialized = true;
                   initializing = false;
               }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_BOOLEAN;
        types[1] = StringArray.type;
    }
    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_BOOLEAN;
        types[1] = StringArray.type;
    }
}
