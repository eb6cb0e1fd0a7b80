/*
 * Defines the runtime record type for an iteration record holding a chat-message history, a
 * chat-response output, and start and end times in Utc. Besides filling in the fields, get()
 * attaches a readonly intersection as the type's immutable form. It then hands loadAnnotations to
 * TypeInitializer, doing all of this under the global type-initialization lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatResponseUnionType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Iteration {
    private Iteration(){}

    private static volatile boolean annotationsLoaded;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static final BRecordType recordType;

    static {
        recordType = new BRecordType(
                "Iteration",
                "Iteration",
                AiModule.aiModule,
                1L,
                true,
                0);
    }

    public static BRecordType get() {
        // Once loaded, the type is returned with its immutable type already attached.
        if (annotationsLoaded) {
            return recordType;
        }

        // A re-entrant call while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);

            recordType.restFieldType = null;

            // Registers the immutable counterpart: the intersection of this record's type
            // reference with readonly, whose effective type comes from the generated readonly
            // record class. The type reference is written fully qualified because the simple name
            // Iteration means this class.
            recordType.setImmutableType(new BIntersectionType(
                    "",
                    AiModule.aiModule,
                    new Type[]{ballerina.ai._1.constants.type_ref_types.Iteration.get(), PredefinedTypes.TYPE_READONLY},
                    _ballerina_0047ai_00581_0058Iteration___readonly_.get(),
                    0,
                    true));

            TypeInitializer.loadTypeAnnotations(Iteration::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * history reads an array-type constant directly. output and both time fields resolve their
     * types through get() calls, which run while the global lock is held.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("history", new BField(
                ChatMessageArray.arrayType,
                "history",
                274877907201L));
        fields.put("output", new BField(
                ChatResponseUnionType.get(),
                "output",
                274877907201L));
        fields.put("startTime", new BField(
                Utc.get(),
                "startTime",
                274877907201L));
        fields.put("endTime", new BField(
                Utc.get(),
                "endTime",
                274877907201L));
    }
}
