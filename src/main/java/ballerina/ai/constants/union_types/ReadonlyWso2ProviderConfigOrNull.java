/*
 * Lazily builds an unnamed union of a readonly intersection over the config reference type and
 * nil. The config-or-nil union in this package uses it as the effective type of its immutable
 * form. get() creates the member arrays through the two helpers under the runtime's global type
 * lock. Each helper constructs its own BIntersectionType, so the two lists hold distinct but
 * equally built intersections in slot 0 and the predefined nil type in slot 1.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Wso2ProviderConfig;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyWso2ProviderConfigOrNull {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false,
                                                          32L);

    private ReadonlyWso2ProviderConfigOrNull() {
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
                BUnionType type = ReadonlyWso2ProviderConfigOrNull.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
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
        // The intersection joins the config reference with readonly and takes its effective type
        // from the readonly record class imported above, cast to IntersectableReferenceType. That
        // class's get() therefore runs during this union's setup.
        bTypes[0] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{
                    Wso2ProviderConfig.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                ((IntersectableReferenceType) _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get()), 6, true);
        // Slot 1 is nil, so the union admits either a readonly config value or (). The same two
        // slots are repeated in createOriginalMemberTypes.
        bTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{
                    Wso2ProviderConfig.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                ((IntersectableReferenceType) _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get()), 6, true);
        bTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
