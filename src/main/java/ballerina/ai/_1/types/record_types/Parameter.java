/*
 * Defines the runtime record type for Parameter, built on demand like its sibling record types. An
 * empty BRecordType is created at class load. The first get() adds ten fields and an anydata rest
 * type under TypeInitializer's global lock. Annotations are then applied through a callback that
 * marks the type loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai.constants.union_types.EncodingStyleUnion;
import ballerina.ai.constants.union_types.ParameterLocationType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Parameter {

    private static volatile boolean loaded = false;
    /**
     * This is true from the start of the build until loadAnnotations clears it. Only the thread
     * holding the global lock uses it to return early.
     */
    private static volatile boolean loading = false;
    public static final BRecordType parameterType;

    private Parameter() {}


    /**
     * Runs as the callback given to TypeInitializer.loadTypeAnnotations. Annotation data is
     * attached before the volatile write to loaded, so a thread that sees loaded as true also sees
     * the annotations in place.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, parameterType);
        loaded = true;
        loading = false;
    }

    static {
        parameterType = new BRecordType("Parameter", "Parameter", ballerina.ai.constants.modules.AiModule.aiModule, 1L, false, 6);
    }

    public static BRecordType get() {
        if (loaded) {
            return Parameter.parameterType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Parameter.parameterType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock finds loaded already true here and skips rebuilding
            // the field map.
            if (!loaded) {
                loading = true;
                BRecordType recordType = Parameter.parameterType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(Parameter::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return Parameter.parameterType;
    }

    private static void addFields(LinkedHashMap fields) {
        // name and in carry a different flag value from the other eight fields.
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("in", new BField(ParameterLocationType.get(), "in", 274877907201L));
        fields.put("required", new BField(PredefinedTypes.TYPE_BOOLEAN, "required", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("allowEmptyValue", new BField(PredefinedTypes.TYPE_BOOLEAN, "allowEmptyValue", 274877911041L));
        fields.put("style", new BField(EncodingStyleUnion.get(), "style", 274877911041L));
        fields.put("explode", new BField(PredefinedTypes.TYPE_BOOLEAN, "explode", 274877911041L));
        fields.put("schema", new BField(Schema.get(), "schema", 274877911041L));
        // The MediaType reference is fetched through its own get(), which may load that type on
        // this thread while the global lock is still held.
        Type t = ballerina.ai._1.constants.type_ref_types.MediaType.get();
        fields.put("content", new BField(new BMapType(t, false), "content", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
