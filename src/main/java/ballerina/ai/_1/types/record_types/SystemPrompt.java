/*
 * Builds the runtime record type SystemPrompt, which holds two string fields, role and
 * instructions, and links it to its read-only counterpart. Under the global type-initialising
 * lock, get() fills in the fields, gives the record no rest field type and no default values, and
 * records an immutable intersection type. It then defers annotation processing to loadAnnotations,
 * which is the step that marks the type loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class SystemPrompt {

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("SystemPrompt", "SystemPrompt", AiModule.aiModule, 1L, true, 6);

    private SystemPrompt() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations (AnnotationData.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // re-entrant call while this thread is still initializing the type
            return recordType;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    initializing = true;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    recordType.setFields(fields);
                    // No rest field type, so only role and instructions belong to the record.
                    recordType.restFieldType = null;
                    // The immutable type is the intersection of the SystemPrompt type reference
                    // and readonly, with _ballerina_0047ai_00581_0058SystemPrompt___readonly_ as
                    // its effective type. Both get() calls run while initializing is set, so a
                    // path back into this class on the same thread gets the partly built record.
                    recordType
                            .setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{
                            ballerina.ai._1.constants.type_ref_types.SystemPrompt.get(),
                            PredefinedTypes.TYPE_READONLY
                    }, _ballerina_0047ai_00581_0058SystemPrompt___readonly_.get(), 6, true));
                    TypeInitializer.loadTypeAnnotations(
                        ballerina.ai._1.types.record_types.SystemPrompt::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return recordType;
        }

    }

    private static void addFields(LinkedHashMap fields) {
        // role and instructions share one flag value. Neither has a default, because this class
        // never sets a default-value map.
        fields.put("role", new BField(PredefinedTypes.TYPE_STRING, "role", 274877907201L));

        fields.put("instructions", new BField(PredefinedTypes.TYPE_STRING, "instructions", 274877907201L));


    }

}
