/*
 * Lazily builds a union of the module's Credential type and the predefined nil type, so a value of
 * this type is either a credential or nil. get() fills both member arrays once under the shared
 * type-initializing lock and sets the volatile initialized flag last.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Credential;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class CredentialOrNullUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Its members are set only by get(); code that reads this field should call get() first.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);

    private CredentialOrNullUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return CredentialOrNullUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return CredentialOrNullUnion.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock finds initialized already true here and skips the
            // rebuild.
            if (!initialized) {
                initializing = true;
                BUnionType unionType = CredentialOrNullUnion.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return CredentialOrNullUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Credential.get() is called once for each array, each time while this thread holds the
        // shared lock.
        memberTypes[0] = Credential.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = Credential.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

}
