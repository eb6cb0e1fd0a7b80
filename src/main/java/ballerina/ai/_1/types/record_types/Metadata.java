/*
 * Describes a record type called Metadata as a runtime BRecordType that is filled in lazily. The
 * shared recordType object exists from class load, but its fields, json rest field type and
 * read-only intersection type are attached only on the first call to get(), under the runtime's
 * global type-initializing lock. Annotation processing runs last, through loadAnnotations, and
 * that step is what marks the type initialized, so a fully built type is obtained through get()
 * and not by reading recordType directly.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Metadata {
    private Metadata() {
    }

    /**
     * Created empty at class load so one instance can be handed out, and referred to by other
     * types, before its fields exist.
     */
    public static final BRecordType recordType = new BRecordType("Metadata", "Metadata",
            AiModule.aiModule, 1L, false, 6);
    /**
     * Set only by loadAnnotations; once true, get() returns at once without touching the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of building until loadAnnotations runs; together with lock ownership it
     * lets a re-entrant call on the building thread return the unfinished type.
     */
    private static volatile boolean initializing = false;

    /**
     * Each field is put in declaration order, which the LinkedHashMap keeps; createdAt and
     * modifiedAt are typed through Utc.get(), so that type is resolved while this one is being
     * built.
     */
    private static void addFields(LinkedHashMap map) {
        {
            map.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911041L));
        }
        {
            map.put("fileName", new BField(PredefinedTypes.TYPE_STRING, "fileName", 274877911041L));
        }
        {
            map.put("fileSize", new BField(PredefinedTypes.TYPE_DECIMAL, "fileSize", 274877911041L));
        }
        {
            map.put("createdAt", new BField(Utc.get(), "createdAt", 274877911041L));
        }
        {
            map.put("modifiedAt", new BField(Utc.get(), "modifiedAt", 274877911041L));
        }
        {
            map.put("index", new BField(PredefinedTypes.TYPE_INT, "index", 274877911041L));
        }
        {
            map.put("id", new BField(PredefinedTypes.TYPE_INT, "id", 274877911041L));
        }
        {
            map.put("prev", new BField(PredefinedTypes.TYPE_INT, "prev", 274877911041L));
        }
        {
            map.put("header", new BField(PredefinedTypes.TYPE_STRING, "header", 274877911041L));
        }
        {
            map.put("language", new BField(PredefinedTypes.TYPE_STRING, "language", 274877911041L));
        }
        {
            map.put("header1", new BField(PredefinedTypes.TYPE_STRING, "header1", 274877911041L));
        }
        {
            map.put("header2", new BField(PredefinedTypes.TYPE_STRING, "header2", 274877911041L));
        }
        {
            map.put("header3", new BField(PredefinedTypes.TYPE_STRING, "header3", 274877911041L));
        }
        {
            map.put("header4", new BField(PredefinedTypes.TYPE_STRING, "header4", 274877911041L));
        }
        {
            map.put("header5", new BField(PredefinedTypes.TYPE_STRING, "header5", 274877911041L));
        }
        {
            map.put("header6", new BField(PredefinedTypes.TYPE_STRING, "header6", 274877911041L));
        }
    }

    /**
     * Handed to TypeInitializer.loadTypeAnnotations as the last step of get(), so the type counts
     * as initialized only after its annotations have been processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // If building this type leads back here on the same thread, through a nested get() call,
        // the partly built instance is returned so the cycle ends. Another thread that sees
        // initializing does not hold the lock, so it falls through and waits.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since another thread may have finished initialization
            // while this one waited.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    // Values may carry fields beyond the sixteen listed, each of json type.
                    recordType.restFieldType = PredefinedTypes.TYPE_JSON;
                    // The read-only form is the intersection of the Metadata type reference with
                    // readonly; those nested get() calls run while the lock is held and
                    // initializing is true.
                    recordType.setImmutableType(
                            new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.Metadata.get(), PredefinedTypes.TYPE_READONLY},
                                    _ballerina_0047ai_00581_0058Metadata___readonly_.get(), 6, true));
                }
                TypeInitializer.loadTypeAnnotations(Metadata::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception while building does not leave the global lock
            // held by this thread.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
