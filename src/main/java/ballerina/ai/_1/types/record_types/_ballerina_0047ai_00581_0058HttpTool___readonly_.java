/*
 * Builds the runtime record type for a readonly HttpTool on the first get() call. Its fields are
 * name, description, method, path, parameters and requestBody, kept in that order by the
 * LinkedHashMap. The build runs under TypeInitializer's global lock. Building the parameters and
 * requestBody fields calls the get() methods of the readonly ParameterSchema and RequestBodySchema
 * record classes, so those types are built during the same lock hold. loadAnnotations runs through
 * TypeInitializer.loadTypeAnnotations, processes the annotations and sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ParameterSchema;
import ballerina.ai._1.constants.type_ref_types.RequestBodySchema;
import ballerina.ai.constants.union_types.HttpMethodType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058HttpTool___readonly_ {

    private _ballerina_0047ai_00581_0058HttpTool___readonly_() {}

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:HttpTool & readonly)",
            "(ballerina/ai:1:HttpTool & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            // The thread that holds the lock gets the record as it stands, partly filled, which
            // stops a cycle through the field types from looping. Other threads block on lock()
            // below.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again after locking, so that a thread that waited does not rebuild a type
            // another thread has finished.
            if (!loaded) {
                // Must be raised before addFields, because addFields calls get() on other types
                // that may lead back here.
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                // No rest field type, so the record is closed to fields beyond the six put in
                // addFields.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058HttpTool___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907233L));
        // method takes the type HttpMethodType.get() returns at build time. The first four fields
        // share one flag value, and parameters and requestBody share another.
        fields.put("method", new BField(HttpMethodType.get(), "method", 274877907233L));
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907233L));
        // parameters is the intersection of a map of ParameterSchema (built with readonly false)
        // and readonly. Its effective type is a readonly map whose values are ParameterSchema &
        // readonly, resolved to the readonly ParameterSchema record. That nested get() can take
        // the global lock again because the same thread already holds it.
        fields.put("parameters", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(ParameterSchema.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{ParameterSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ParameterSchema___readonly_.get(), 6, true), true), 6, true), "parameters", 274877911073L));
        // requestBody is RequestBodySchema intersected with readonly, with the readonly
        // RequestBodySchema record as its effective type. Its initialization starts here, inside
        // this record's build.
        fields.put("requestBody", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{RequestBodySchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get(), 6, true), "requestBody", 274877911073L));
    }
}
