/*
 * Builds the runtime record type descriptor for ChatFunctionMessage once, on demand, with the
 * fields role, content, name and id. The public recordType object exists from class load but stays
 * empty until get() fills it under the runtime's global type-initialization lock. addFields and
 * addDefaultValues supply the field map and the content default, an immutable intersection type is
 * attached, and loadAnnotations is handed to TypeInitializer. The two volatile flags are shared
 * between get() and loadAnnotations, and initialized is set only by loadAnnotations.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai._1.identifiers.global_vars.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChatFunctionMessage {

    private ChatFunctionMessage() {}

    /**
     * Set only inside loadAnnotations, so the lock-free fast path in get() opens only after
     * annotations have been processed.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of a build until loadAnnotations clears it, and read together with lock
     * ownership to spot a nested get() on the building thread.
     */
    private static volatile boolean initializing = false;


    /**
     * Created with no fields at class load and completed in place by get(), so a reference taken
     * early is the same object that is filled in later.
     */
    public static final BRecordType recordType = new BRecordType("ChatFunctionMessage", "ChatFunctionMessage",
            AiModule.aiModule, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {

        if (initialized) {
            return recordType;
        }

        // Re-entrant lookup while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Second check under the lock: a thread that waited while another thread built the
            // type can find initialized already set and skip the build.
            if (!initialized) {

                // Set before the nested type lookups below, so any of them that calls back into
                // get() on this thread gets the partial type instead of starting the build again.
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                ChatFunctionMessage.recordType.setFields(fields);

                {
                    // Only content receives a default, and its value is read from a module global
                    // when get() runs, not at class load.
                    LinkedHashMap defaultValues = new LinkedHashMap<>();

                    addDefaultValues(defaultValues);
                    ChatFunctionMessage.recordType.setDefaultValues(defaultValues);
                }
                recordType.restFieldType = null;

                // The read-only form is an intersection of this record's type reference with
                // readonly, attached only after the fields are set.
                recordType.setImmutableType((new BIntersectionType("", AiModule.aiModule,
                        new Type[] { ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage.get(),
                                PredefinedTypes.TYPE_READONLY },
                        _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(),
                        6, true)));


                // initialized is not set here but inside loadAnnotations, which this call receives
                // as a callback.
                TypeInitializer.loadTypeAnnotations(ChatFunctionMessage::loadAnnotations);

            }
        } finally {
            // Unlocking in finally releases the global lock even if building throws, so other
            // types can still take it.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {



        // A one-element set, so the finite type of role admits only the FunctionKey value.
        Set<io.ballerina.runtime.api.values.BString> roleValues = new LinkedHashSet<>();
        roleValues.add(FunctionKey.value);

        fields.put("role", new BField(new BFiniteType("$anonType$FUNCTION$_0",
                "FUNCTION", roleValues, 6), "role", 274877907201L));



        fields.put("content", new BField(StringOrNullType.get(), "content", 274877906945L));



        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));



        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877911041L));



    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {


        defaultValues.put("content", $ChatFunctionMessage_$r$ChatFunctionMessage$r$content.value);



    }

}
