/*
 * Builds the runtime record type for a readonly Iteration with four fields: a readonly chat
 * history, a readonly output and two Utc timestamps. The type object is created empty when the
 * class loads. get() fills its fields under TypeInitializer's global lock the first time it is
 * called, then hands annotation loading to TypeInitializer. loadAnnotations is the step that marks
 * the type done, and after that every get() returns it without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.ReadonlyChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatResponseUnionType;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion2;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Iteration___readonly_ {
    /**
     * Set only by loadAnnotations; until then, callers on other threads take the lock and re-check
     * it.
     */
    private static volatile boolean initialized;
    /**
     * True from the start of field building until loadAnnotations runs; with the lock held by this
     * thread, it lets a nested call return the partly built type.
     */
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058Iteration___readonly_() {
    }

    static {
        // Created without fields, so other types can refer to this object before get() fills it.
        type = new BRecordType("(ballerina/ai:1:Iteration & readonly)", "(ballerina/ai:1:Iteration & readonly)", AiModule.aiModule, 33L, true, 0);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Stops recursion when a member type's getter leads back here on the thread that is
        // building this type.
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
                    recordType.setFields(fields);
                    recordType.restFieldType = null;
                    // Registered only after the fields and rest type are set, so annotations are
                    // applied to the finished record.
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Iteration___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        {
            Module module = AiModule.aiModule;
            // The declared type is ChatMessageArray & readonly, with
            // ReadonlyChatMessageArray.arrayType given as the type it resolves to.
            Type[] memberTypes = new Type[2];
            memberTypes[0] = ChatMessageArray.arrayType;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("history", new BField(new BIntersectionType("", module, memberTypes, ReadonlyChatMessageArray.arrayType, 0, true), "history", 274877907233L));
        }
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            memberTypes[0] = ChatResponseUnionType.get();
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("output", new BField(new BIntersectionType("", module, memberTypes, ReadonlyChatMessageUnion2.get(), 4, true), "output", 274877907233L));
        }
        // The two timestamps use the Utc type directly, with no readonly intersection.
        fields.put("startTime", new BField(Utc.get(), "startTime", 274877907233L));
        fields.put("endTime", new BField(Utc.get(), "endTime", 274877907233L));
    }
}
