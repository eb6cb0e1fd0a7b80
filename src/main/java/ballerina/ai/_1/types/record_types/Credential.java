/*
 * Lazily builds the ai module's Credential record type: two string fields, id and secret, no rest
 * field, and a readonly intersection as its immutable form. get() returns at once through an
 * unlocked fast path when initialized is true. Otherwise it builds the type once under the global
 * type-initializing lock, loads the annotations last, and only then is the type marked
 * initialized.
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

public class Credential {

    /**
     * Written only in loadAnnotations; it is volatile so the first unlocked check in get() sees
     * the value from other threads.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("Credential", "Credential", AiModule.aiModule, 1L, true, 6);

    private Credential() {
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
        // If this thread re-enters while the build is running, the partial type is returned;
        // without this check the re-entrant lock would let the build start over.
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
                // The immutable form pairs the Credential type reference with readonly and uses
                // _ballerina_0047ai_00581_0058Credential___readonly_. The fully qualified name of the
                // type reference separates it from this class, which has the same simple name.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                    new Type[]{ballerina.ai._1.constants.type_ref_types.Credential.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058Credential___readonly_.get(), 6, true)
                );
                TypeInitializer.loadTypeAnnotations(Credential::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Both fields are plain strings with the same flag value. No default values are registered
        // for this record.
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201L));
        fields.put("secret", new BField(PredefinedTypes.TYPE_STRING, "secret", 274877907201L));
    }
}
