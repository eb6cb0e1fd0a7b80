/*
 * Creates the runtime record type for FunctionCall, with a string name, an arguments field that is
 * a json map or nil, and a string id. The arguments field has a default value. Beyond fields and
 * defaults, get() also registers a read-only counterpart built as an intersection with readonly,
 * all inside the global type lock, before annotation loading is handed to TypeInitializer. Until
 * loadAnnotations runs, get() keeps treating the type as unfinished.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.FunctionCallArguments;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class FunctionCall {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private FunctionCall() {}

    static {
        recordType = new BRecordType(
            "FunctionCall",
            "FunctionCall",
            AiModule.aiModule,
            1L,
            true,
            6
        );
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Guards against re-entry: the getters called while building, including the FunctionCall
        // type reference, may come back here on this thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordType = FunctionCall.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                recordType.restFieldType = null;
                // Registers the read-only form as an intersection of the FunctionCall type
                // reference with readonly, whose effective type comes from
                // _ballerina_0047ai_00581_0058FunctionCall___readonly_.get(). Both getters run
                // while this thread holds the lock, so a call that leads back to this get() hits
                // the re-entrant return above.
                recordType.setImmutableType(new BIntersectionType(
                    "", 
                    AiModule.aiModule, 
                    new Type[] {
                        ballerina.ai._1.constants.type_ref_types.FunctionCall.get(), 
                        PredefinedTypes.TYPE_READONLY
                    }, 
                    _ballerina_0047ai_00581_0058FunctionCall___readonly_.get(), 
                    6, 
                    true
                ));
                TypeInitializer.loadTypeAnnotations(FunctionCall::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(
            PredefinedTypes.TYPE_STRING, 
            "name", 
            274877907201L
        ));
        // arguments accepts either a map of json or nil.
        fields.put("arguments", new BField(
            JsonMapOrNullUnion.get(), 
            "arguments", 
            274877906945L
        ));
        fields.put("id", new BField(
            PredefinedTypes.TYPE_STRING, 
            "id", 
            274877911041L
        ));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // arguments is the only defaulted field, and its value comes from
        // FunctionCallArguments.value.
        defaultValues.put("arguments", FunctionCallArguments.value);
    }
}
