/*
 * Lazily builds the ai module's ConstantValueSchema record type under the global type-initializing
 * lock: one json field named const, no rest field, and a readonly intersection as its immutable
 * form, all set before the annotations load.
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

public class ConstantValueSchema {

    /**
     * Turns true only in loadAnnotations; it is volatile so the unlocked first check in get() sees
     * the finished type.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("ConstantValueSchema", "ConstantValueSchema", AiModule.aiModule, 1L, true, 6);

    private ConstantValueSchema() {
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
        // Building the immutable form calls the type-reference get(), which may come back here on
        // the same thread. The partial recordType is returned instead of starting the build again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited for the lock finds initialized already true and skips the
            // build.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // The immutable form is this type's reference intersected with readonly, backed by
                // _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_. It is set before
                // annotations load, so it is in place once initialized turns true.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                    new Type[]{ballerina.ai._1.constants.type_ref_types.ConstantValueSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get(), 6, true)
                );
                TypeInitializer.loadTypeAnnotations(ConstantValueSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * The single field const is typed json, so any json value fits it, including nil.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("const", new BField(PredefinedTypes.TYPE_JSON, "const", 274877907201L));
    }
}
