/*
 * Lazily builds the ai module's ConversationThread record type, with string fields id and
 * description and a traces field whose type is a readonly intersection over a trace array. The
 * build runs once under the global type-initializing lock and sets an immutable form for the whole
 * record. It ends by handing loadAnnotations to TypeInitializer, and initialized becomes true only
 * inside loadAnnotations.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ReadonlyTraceListArray;
import ballerina.ai.constants.array_types.TraceArray;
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

public class ConversationThread {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("ConversationThread", "ConversationThread", AiModule.aiModule, 1L, true, 0);

    private ConversationThread() {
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
        // Guards against re-entry on the same thread during the build, for example from the
        // type-reference get() used for the immutable form. It returns the partial type instead of
        // rebuilding it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // The immutable form is the ConversationThread type reference intersected with
                // readonly and backed by
                // _ballerina_0047ai_00581_0058ConversationThread___readonly_. Unlike most sibling
                // records it passes 0 as the final int, matching the 0 given to the record
                // constructor.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                    new Type[]{ballerina.ai._1.constants.type_ref_types.ConversationThread.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ConversationThread___readonly_.get(), 0, true)
                );
                TypeInitializer.loadTypeAnnotations(ConversationThread::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        // traces is an intersection of TraceArray with readonly, and its effective type is
        // ReadonlyTraceListArray. Even a mutable ConversationThread value therefore holds a
        // readonly trace list.
        fields.put("traces", new BField(new BIntersectionType("", AiModule.aiModule,
            new Type[]{TraceArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyTraceListArray.arrayType, 0, true), "traces", 274877907201L));
    }
}
