/*
 * Lazily builds the runtime union DocumentContentPart over the TextContentPart and
 * ImageContentPart types. While holding the global type-initializing lock, get() sets matching
 * two-entry flattened and original member lists. It then registers loadAnnotations, whose run
 * marks the type loaded so that later calls return at once.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ImageContentPart;
import ballerina.ai._1.constants.type_ref_types.TextContentPart;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class DocumentContentPart {
    private DocumentContentPart() {}
    private static volatile boolean annotationsLoaded;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("DocumentContentPart", AiModule.module, 6, false, 0x0L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        annotationsLoaded = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (!annotationsLoaded) {
            // The building thread gets the unfinished union back if fetching a member leads back
            // here, so the union is not rebuilt in the middle of construction.
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked after locking: a thread that waited on the lock skips the build if
                // loadAnnotations ran in the meantime.
                if (!annotationsLoaded) {
                    initializing = true;
                    type.setMemberTypes(
                    
                        createDocumentContentPartMembers(
                            new Type[2]
                        )
                    
                    );
                    
                    type.setOriginalMemberTypes(
                    
                        createOriginalDocumentContentPartMembers(
                            new Type[2]
                        )
                    
                    );
                    
                    TypeInitializer.loadTypeAnnotations(DocumentContentPart::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Text part first, image part second. The original list below uses the same order, so indexes
     * agree between the two lists.
     */
    static Type[] createDocumentContentPartMembers(Type[] members) {
        members[0] = TextContentPart.get();
        members[1] = ImageContentPart.get();
        return members;
    }
    static Type[] createOriginalDocumentContentPartMembers(Type[] members) {
        members[0] = TextContentPart.get();
        members[1] = ImageContentPart.get();
        return members;
    }
}
