/*
 * Supplies the single union of the Components type and nil, completing it the first time get is
 * called. Completion takes the global type-initializing lock, sets the flattened and original
 * member lists, loads type annotations and then marks the type ready. A call from the same thread
 * in the middle of that returns the partly built object, so cyclic type references do not start
 * the build over.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Components;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code Components|()}.
 */
public class ComponentOrNullUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ComponentOrNullUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    7,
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
        // Threads that found neither flag usable wait here; once the builder releases the lock,
        // the second initialized check below sends them straight to the return.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return unionType;
            }
            initializing = true;
            unionType.setMemberTypes(createMembers(new Type[2]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static Type[] createMembers(Type[] types) {

        // If Components.get() leads back to this get on this thread, the initializing flag set
        // earlier makes that call return the unfinished union instead of rebuilding it.
        types[0] = Components.get();
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = Components.get();
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }
}
