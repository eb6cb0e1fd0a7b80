/*
 * Supplies the runtime record type for a read-only document with fields type, metadata and
 * content. get fills the shared record once under TypeInitializer's global lock. Building metadata
 * calls Metadata.get and the read-only Metadata type's get from the same thread, so those types
 * are set up inside the same locked section. Annotations come from $annotation_data and are
 * processed through the loadAnnotations callback, which also sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Metadata;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Document___readonly_ {

    private _ballerina_0047ai_00581_0058Document___readonly_() {}

    /**
     * Read lock-free at the top of get and set only at the end of loadAnnotations, so the fast
     * path opens only after annotations are processed.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    /**
     * Declared after loadAnnotations in the source, but as a static initializer it still exists
     * before any method of the class can run.
     */
    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:Document & readonly)",
            "(ballerina/ai:1:Document & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!loaded) {
                initializing = true;
                // A raw LinkedHashMap; insertion order keeps type, metadata, content as the field
                // order.
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Document___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("type", new BField(PredefinedTypes.TYPE_STRING, "type", 274877907233L));
        fields.put("metadata", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{Metadata.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Metadata___readonly_.get(), 6, true), "metadata", 274877911073L));
        // content is anydata intersected with readonly, with the predefined read-only anydata type
        // as its effective type.
        fields.put("content", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), "content", 274877907233L));
    }
}
