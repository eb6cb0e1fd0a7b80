/*
 * Defines the Ballerina union OverflowHandler as two alternatives: the
 * TrimOverflowHandlerConfiguration type and the OverflowHandlerFunction type. get lazily builds
 * the member and original member lists under the shared TypeInitializer lock, then registers
 * loadAnnotations. When loadAnnotations runs, it sets typeChecked, so further calls return the
 * cached type without locking.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerFunction;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OverflowHandler {

    public static final BUnionType type = new BUnionType("OverflowHandler", AiModule.aiModule, 0, false, 0L);

    /**
     * Set for the duration of the build and cleared by loadAnnotations; lets the building thread
     * get the partial type on re-entry.
     */
    private static volatile boolean typeMutex = false;

    /**
     * Only loadAnnotations sets this; until then every call goes through the lock.
     */
    private static volatile boolean typeChecked = false;

    private OverflowHandler() {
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
            // The second check under the lock keeps a waiting thread from building the members
            // again after another thread finished.
            if (!typeChecked) {
                typeMutex = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                BUnionType original$unionType = type;
                Type[] original$memberTypes = new Type[2];
                createOriginalMemberTypes(original$memberTypes);
                original$unionType.setOriginalMemberTypes(original$memberTypes);
                TypeInitializer.loadTypeAnnotations(OverflowHandler::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so a failing member lookup does not keep the global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The configuration type comes first and the function type second, in both this list and
        // the original one.
        memberTypes[0] = TrimOverflowHandlerConfiguration.get();
        memberTypes[1] = OverflowHandlerFunction.get();
    }

    static void createOriginalMemberTypes(Type[] original$memberTypes) {
        original$memberTypes[0] = TrimOverflowHandlerConfiguration.get();
        original$memberTypes[1] = OverflowHandlerFunction.get();
    }
}
