/*
 * Supplies the single union of ObjectInputSchema and error, completing it once on first use. get
 * returns early when the initialized flag is set, or when the current thread is already building
 * the union. Otherwise it builds the members under the global type-initializing lock, with a
 * second check after locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code ObjectInputSchema|error}.
 */
public class ObjectInputOrErrorUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ObjectInputOrErrorUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    4,
                    false, 0);

    public static BUnionType get() {

        if(initialized) {
            return unionType;
        }
        // A recursive call from the initializing thread gets the type still being built
        if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return unionType;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return unionType;
            }
            initializing = true;
            unionType.setMemberTypes(createMembers(new Type[2]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
            // Annotations are loaded after the member lists are in place and before the type is
            // marked ready, so a thread returning through the fast path sees a type that has both.
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static Type[] createMembers(Type[] types) {

        // The member type's own get runs while this thread still holds the global lock taken in
        // get.
        types[0] = ObjectInputSchema.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = ObjectInputSchema.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
