/*
 * Makes the shared Url type reference, points it at the built-in string type on the first get(),
 * and attaches its annotations. get() does the link once under the global type lock with a
 * volatile recheck and hands annotation work to loadAnnotations. That method first stores a map
 * from document_types.$annot_func$_674 in the shared annotation data under the Url type name, then
 * processes that data against the reference. Only loadAnnotations marks the reference done.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.UrlTypeName;
import ballerina.ai._1.document_types;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.values.MapValue;

public class Url {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType;

    static {
        referenceType = new BTypeReferenceType(
        "Url",
            AiModule.aiModule,
            6,
            true
        );
    }

    private Url(){}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;
                // The referred type is the predefined string type, so no other type's get() is
                // needed here.
                referenceType.setReferredType(PredefinedTypes.TYPE_STRING);

                TypeInitializer.loadTypeAnnotations(Url::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return referenceType;
    }

    public static void loadAnnotations() {
        MapValue annotations = 
            document_types.$annot_func$_674(null);
        BString memberKey = UrlTypeName.text;
        // Stored before processing so processAnnotations finds the entry for this type in the
        // shared map.
        MapUtils.handleMapStore(
            $annotation_data.annotationData,
                memberKey,
                annotations
        );
        AnnotationUtils.processAnnotations(
            $annotation_data.annotationData,
            referenceType
        );
        initialized = true;
        initializing = false;
    }
}
