/*
 * Builds the runtime record descriptor for ChatUserMessage lazily, with role fixed to the user
 * role constant, content as a string-or-prompt union, and name as a string. get() skips all work
 * once initialized is set. Otherwise it takes the global type lock, re-checks, builds the fields
 * and a read-only intersection type, and then passes loadAnnotations to TypeInitializer, which is
 * where the flags are finally updated.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.UserRoleConstant;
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

public class ChatUserMessage {

    private ChatUserMessage() {}

    /**
     * Set only in loadAnnotations, so it stays false until annotations are processed.
     */
    private static volatile boolean initialized = false;

    /**
     * Lets a same-thread call made during the build return the partial type instead of starting
     * another build.
     */
    private static volatile boolean initializing = false;


    /**
     * Filled in place by get(), so the same object is shared by every caller.
     */
    public static final BRecordType recordType = new BRecordType("ChatUserMessage", "ChatUserMessage", AiModule.aiModule,
            1L, true, 0);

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

                // Set first so that nested type lookups during the build that call back here do
                // not recurse.
                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                ChatUserMessage.recordType.setFields(fields);


                recordType.restFieldType = null;

                // The read-only form is attached after setFields, combining this record's type
                // reference with readonly.
                recordType.setImmutableType((new BIntersectionType("", AiModule.aiModule,
                        new Type[] { ballerina.ai._1.constants.type_ref_types.ChatUserMessage.get(),
                                PredefinedTypes.TYPE_READONLY },
                        _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(),
                        0, true)));


                // Annotation processing is delegated through TypeInitializer, and it is this step
                // that sets initialized.
                TypeInitializer.loadTypeAnnotations(ChatUserMessage::loadAnnotations);

            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {



        Set<io.ballerina.runtime.api.values.BString> roleValues = new LinkedHashSet<>();
        // With only UserRoleConstant in the set, the role field accepts that one value.
        roleValues.add(UserRoleConstant.value);

        fields.put("role", new BField(new BFiniteType("$anonType$USER$_0",
                "USER", roleValues, 6), "role", 274877907201L));



        fields.put("content", new BField(StringOrPromptType.get(), "content", 274877907201L));



        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041L));



    }
}
