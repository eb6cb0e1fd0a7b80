/*
 * Lazily links a single reference type for the ai module to the KnowledgeBase object type, then
 * applies the module's annotation data to it. get() does the linking under the runtime's global
 * type-initializing lock and passes loadAnnotations to TypeInitializer. That callback finishes the
 * work and flips the initialized flag.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:KnowledgeBase
public class KnowledgeBase {
    private KnowledgeBase(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("KnowledgeBase", AiModule.aiModule, 
                                                                         0, false);

    public static BTypeReferenceType get() {
        // Unlocked fast path. initialized is volatile and is set only by loadAnnotations, so this
        // returns early only after the annotations have been processed.
        if (KnowledgeBase.initialized) {
            return KnowledgeBase.referenceType;
        }

        // Breaks cycles: if building the referred type calls back into get() on the same thread,
        // that call gets the partly built reference instead of re-entering the setup.
        if (KnowledgeBase.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return KnowledgeBase.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!KnowledgeBase.initialized) {
                KnowledgeBase.initializing = true;

                KnowledgeBase.referenceType.setReferredType(ballerina.ai._1.types.object_types.KnowledgeBase.get());
                TypeInitializer.loadTypeAnnotations(KnowledgeBase::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return KnowledgeBase.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        KnowledgeBase.initialized = true;
        KnowledgeBase.initializing = false;

    }
}
