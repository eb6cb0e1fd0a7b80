/*
 * Defines the Ballerina union OverflowHandlerConfiguration over TrimOverflowHandlerConfiguration
 * and ModelAssistedOverflowHandlerConfiguration. get builds it once under the shared
 * TypeInitializer lock, writing the same two members into the member list and the original member
 * list, and then registers loadAnnotations. typeChecked becomes true when that callback runs,
 * after which get skips the lock entirely.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ModelAssistedOverflowHandlerConfiguration;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OverflowHandlerConfiguration {

    /**
     * Starts with no members; get attaches them, so the type is only usable after get has
     * completed.
     */
    public static final BUnionType type = new BUnionType("OverflowHandlerConfiguration", AiModule.aiModule, 0, false, 1L);

    /**
     * True from the start of the build until loadAnnotations clears it.
     */
    private static volatile boolean typeMutex = false;

    /**
     * The only flag get's unlocked fast path reads; it is set by loadAnnotations.
     */
    private static volatile boolean typeChecked = false;

    private OverflowHandlerConfiguration() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        typeChecked = true;
        typeMutex = false;
    }

    public static BUnionType get() {
        if (typeChecked) {
            return type;
        }
        // A recursive lookup from the thread that is already initializing this type gets the partial type
        if (typeMutex && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after locking so a thread that waited does not rebuild a type another
            // thread already completed.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                // If a member type's get loops back to this class on the same thread, it receives
                // this union before its members are set.
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[2];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(OverflowHandlerConfiguration::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // TrimOverflowHandlerConfiguration is also index 0 of the OverflowHandler union; here it
        // sits beside ModelAssistedOverflowHandlerConfiguration instead of a function type.
        memberTypes[0] = TrimOverflowHandlerConfiguration.get();
        memberTypes[1] = ModelAssistedOverflowHandlerConfiguration.get();
    }

    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        original$memberTypes[0] = TrimOverflowHandlerConfiguration.get();
        original$memberTypes[1] = ModelAssistedOverflowHandlerConfiguration.get();
    }
}
