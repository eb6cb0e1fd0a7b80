/*
 * Describes the readonly form of document metadata as an open record. It has sixteen named fields
 * for file details, timestamps, integer positions and header strings, plus a rest field type, so
 * any other key may hold a readonly json value. As with the closed records, the object is made
 * empty at class load and filled once by get() under TypeInitializer's global lock. It is marked
 * initialized only when loadAnnotations runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Metadata___readonly_ {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058Metadata___readonly_() {
    }

    static {
        // Unlike the closed records, the boolean argument here is false, which matches the rest
        // field type that get() sets.
        type = new BRecordType("(ballerina/ai:1:Metadata & readonly)", "(ballerina/ai:1:Metadata & readonly)", AiModule.aiModule, 33L, false, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        // Once initialized is set, no lock is taken and the same object is returned.
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                {
                    BRecordType recordType = type;
                    LinkedHashMap<String,Field> fields = new LinkedHashMap<String,Field>();
                    addFields(fields);
                    // Fields are set before the rest type, and both are in place before
                    // annotations are registered.
                    recordType.setFields(fields);
                    {
                        // Any key not among the sixteen fields is typed json & readonly, resolving
                        // to the predefined readonly json type.
                        Module module = AiModule.aiModule;
                        Type[] memberTypes = new Type[2];
                        memberTypes[0] = PredefinedTypes.TYPE_JSON;
                        memberTypes[1] = PredefinedTypes.TYPE_READONLY;
                        recordType.restFieldType = new BIntersectionType("", module, memberTypes, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true);
                    }
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Metadata___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        // Every named field here passes the same flag value, which differs from the one used for
        // Iteration's fields, and each is a plain type with no readonly intersection.
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911073L));
        fields.put("fileName", new BField(PredefinedTypes.TYPE_STRING, "fileName", 274877911073L));
        fields.put("fileSize", new BField(PredefinedTypes.TYPE_DECIMAL, "fileSize", 274877911073L));
        // The two timestamps use the Utc type from the time module.
        fields.put("createdAt", new BField(Utc.get(), "createdAt", 274877911073L));
        fields.put("modifiedAt", new BField(Utc.get(), "modifiedAt", 274877911073L));
        fields.put("index", new BField(PredefinedTypes.TYPE_INT, "index", 274877911073L));
        fields.put("id", new BField(PredefinedTypes.TYPE_INT, "id", 274877911073L));
        fields.put("prev", new BField(PredefinedTypes.TYPE_INT, "prev", 274877911073L));
        fields.put("header", new BField(PredefinedTypes.TYPE_STRING, "header", 274877911073L));
        fields.put("language", new BField(PredefinedTypes.TYPE_STRING, "language", 274877911073L));
        // header1 to header6 are separate string fields next to header; a repeated name in this
        // map would replace the earlier entry, so each name must stay distinct.
        fields.put("header1", new BField(PredefinedTypes.TYPE_STRING, "header1", 274877911073L));
        fields.put("header2", new BField(PredefinedTypes.TYPE_STRING, "header2", 274877911073L));
        fields.put("header3", new BField(PredefinedTypes.TYPE_STRING, "header3", 274877911073L));
        fields.put("header4", new BField(PredefinedTypes.TYPE_STRING, "header4", 274877911073L));
        fields.put("header5", new BField(PredefinedTypes.TYPE_STRING, "header5", 274877911073L));
        fields.put("header6", new BField(PredefinedTypes.TYPE_STRING, "header6", 274877911073L));
    }
}
