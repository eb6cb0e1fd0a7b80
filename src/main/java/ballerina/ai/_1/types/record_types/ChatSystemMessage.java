/*
 * Builds the runtime record descriptor for ChatSystemMessage once, with role fixed to the system
 * role string, content typed as a string-or-prompt union, and name as a string. get() uses
 * double-checked locking on the global type lock. It fills the fields, clears the rest field type,
 * attaches a read-only intersection type and hands loadAnnotations to TypeInitializer.
 * loadAnnotations marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.union_types.StringOrPromptType;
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

public class ChatSystemMessage {

    private ChatSystemMessage() {}

    /**
     * Written only by loadAnnotations, and read without the lock at the start of get().
     */
    private static volatile boolean initialized = false;

    /**
     * Marks a build in progress so a nested get() on the lock-holding thread returns the partial
     * descriptor.
     */
    private static volatile boolean initializing = false;


    /**
     * Built with 0 as its last constructor argument, the same value passed to the intersection
     * type below.
     */
    public static final BRecordType recordType = new BRecordType("ChatSystemMessage", "ChatSystemMessage",
            AiModule.aiModule, 1L, true, 0);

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
            if (!initialized) {

                // Must be set before setFields, because StringOrPromptType.get() and the type
                // reference lookup below may lead back into this get().
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                ChatSystemMessage.recordType.setFields(fields);


                recordType.restFieldType = null;

                // The intersection joins this record's type reference with readonly and is
                // attached only once the fields exist.
                recordType.setImmutableType((new BIntersectionType("", AiModule.aiModule,
                        new Type[] { ballerina.ai._1.constants.type_ref_types.ChatSystemMessage.get(),
                                PredefinedTypes.TYPE_READONLY },
                        _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get(),
                        0, true)));


                // The type is not marked initialized until this callback runs loadAnnotations.
                TypeInitializer.loadTypeAnnotations(ChatSystemMessage::loadAnnotations);

            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {



        Set<io.ballerina.runtime.api.values.BString> roleValues = new LinkedHashSet<>();
        // A single-value set, so role can hold only the SystemRoleString value.
        roleValues.add(SystemRoleString.value);

        fields.put("role", new BField(new BFiniteType("$anonType$SYSTEM$_0",
                "SYSTEM", roleValues, 6), "role", 274877907201L));



        fields.put("content", new BField(StringOrPromptType.get(), "content", 274877907201L));



        // name is registered with a different flag value from role and content.
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041L));



    }
}
