/*
 * Lazily builds the runtime record type for PathItem. It has eight method fields (get, post, put,
 * delete, options, head, patch and trace), each typed with the Operation type reference. It also
 * has description, summary, servers, parameters and a never-typed $ref, and anydata is allowed for
 * any other key. The first get() fills the fields under the global type-initializing lock.
 * loadAnnotations() then applies annotation data and sets loaded, so later calls skip the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ServerArray;
import ballerina.ai.constants.array_types.ParameterOrReferenceArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class PathItem {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType pathItemType;

    private PathItem() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, pathItemType);
        loaded = true;
        loading = false;
    }

    static {
        pathItemType = new BRecordType("PathItem", "PathItem", AiModule.aiModule, 1L, false, 6);
    }

    /**
     * Threads other than the builder block on the lock until the build step finishes. The builder
     * itself may get the partly built type back through the loading check.
     */
    public static BRecordType get() {
        if (loaded) {
            return PathItem.pathItemType;
        }
        // Each of the eight method fields goes through a type-reference get(). If any of those
        // reaches back to PathItem on this thread, this returns the instance already being filled.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return PathItem.pathItemType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = PathItem.pathItemType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // Any key not listed in addFields may carry an anydata value.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(PathItem::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return PathItem.pathItemType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("summary", new BField(PredefinedTypes.TYPE_STRING, "summary", 274877911041L));
        // All eight method fields use the Operation type reference and share the same flag value
        // as description and summary.
        fields.put("get", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "get", 274877911041L));
        fields.put("post", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "post", 274877911041L));
        fields.put("put", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "put", 274877911041L));
        fields.put("delete", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "delete", 274877911041L));
        fields.put("options", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "options", 274877911041L));
        fields.put("head", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "head", 274877911041L));
        fields.put("patch", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "patch", 274877911041L));
        fields.put("trace", new BField(ballerina.ai._1.constants.type_ref_types.Operation.get(), "trace", 274877911041L));
        // servers and parameters use array types read as static fields rather than through a get()
        // call.
        fields.put("servers", new BField(ServerArray.arrayType, "servers", 274877911041L));
        fields.put("parameters", new BField(ParameterOrReferenceArray.arrayType, "parameters", 274877911041L));
        // never has no values, so a PathItem cannot hold a value under $ref even though other
        // unlisted keys fall to the anydata rest type.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
