/*
 * Builds an unnamed runtime union of Parameter and Reference. The union object exists from class
 * load. get() resolves the two members once, under the runtime's global type-initializing lock,
 * and returns the same object whether or not setup has finished.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Parameter;
import ballerina.ai._1.constants.type_ref_types.Reference;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ParameterReferenceUnion
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private ParameterReferenceUnion() {
    }

    static {
        // The empty name means the union is referred to only through this field, not by a type
        // name.
        type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Lets the thread that is already running setup get the partly built union back if a
        // member type refers to it again.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock, so only the first thread to arrive fills in the
            // members.
            if (!initialized) {
                initializing = true;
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
            // Released in finally so that an exception from a member's get() does not keep the
            // global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Parameter.get();
        memberTypes[1] = Reference.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = Parameter.get();
        originalMemberTypes[1] = Reference.get();
    }
}
