/*
 * Lazily builds an unnamed union of the config reference type and nil, and gives it an immutable
 * form whose effective type is the readonly config-or-nil union class. get() installs the members
 * through the helpers first, then builds the intersection of this union with readonly. All of this
 * happens under the runtime's global type lock, so only one thread at a time runs the setup.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Wso2ProviderConfig;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class Wso2ProviderConfigOrNull {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false,
                                                          0L);

    private Wso2ProviderConfigOrNull() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = Wso2ProviderConfigOrNull.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                // Members are installed before the immutable type, so the union that the nested
                // get() hands back already lists the config reference and nil.
                type.setOriginalMemberTypes(originalMemberTypes);
                // get() re-enters while initializing and returns this union itself
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                        new Type[]{
                            get(),
                            PredefinedTypes.TYPE_READONLY
                        },
                        ((IntersectableReferenceType) ReadonlyWso2ProviderConfigOrNull.get()), 7, true));
                // The flags flip only after the readonly union's get() has returned. A failure
                // there leaves initialized false and releases the lock, so a later call retries
                // setup.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = Wso2ProviderConfig.get();
        bTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    /**
     * Like createMemberTypes, yields the config reference followed by nil, in a fresh array.
     */
    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = Wso2ProviderConfig.get();
        bTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
