/*
 * Provides the one shared union of the record type returned by visitContent and error, filling in
 * its members on first use. get checks the volatile initialized flag without locking. Otherwise it
 * builds the member lists under the global type-initializing lock, with a second check so that
 * racing threads build it at most once. Annotations are loaded only after both member lists are
 * set.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.$anonType$return$visitContent$_0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union of the record returned by {@code visitContent} and {@code error}.
 */
public class ContentOrErrorUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ContentOrErrorUnion() {

    }

    /**
     * Created empty when the class loads; reading this field directly rather than through get can
     * observe the union before its members exist.
     */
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
            // Each array's length must equal the number of slots its builder writes: a shorter
            // array throws ArrayIndexOutOfBoundsException, and a longer one leaves null members.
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

        types[0] = $anonType$return$visitContent$_0.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = $anonType$return$visitContent$_0.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
