/*
 * Lazily builds the ai module's Document record type, with fields type, metadata and content, no
 * rest field, and an immutable form that intersects the Document type reference with readonly. The
 * metadata field type comes from the Metadata type reference's get(), so building Document can
 * initialize that type first.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Document {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("Document", "Document", AiModule.aiModule, 1L, true, 6);

    private Document() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Same-thread re-entry during the build gets the partial type back instead of causing a
        // second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // Set before loadTypeAnnotations so the immutable form is already attached when
                // initialized becomes true. The type reference used here may call back into get(),
                // and the initializing check above handles that call.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                    new Type[]{ballerina.ai._1.constants.type_ref_types.Document.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Document___readonly_.get(), 6, true)
                );
                TypeInitializer.loadTypeAnnotations(Document::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // type and content share one flag value, while metadata carries another. content accepts
        // any anydata value.
        fields.put("type", new BField(PredefinedTypes.TYPE_STRING, "type", 274877907201L));
        fields.put("metadata", new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(), "metadata", 274877911041L));
        fields.put("content", new BField(PredefinedTypes.TYPE_ANYDATA, "content", 274877907201L));
    }
}
