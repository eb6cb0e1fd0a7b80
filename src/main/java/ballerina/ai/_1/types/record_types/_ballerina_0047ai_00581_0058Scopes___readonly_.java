/*
 * Lazily builds the runtime record type for the read-only Scopes of the ai module. Its single
 * field, scopes, is typed as StringOrArrayUnion intersected with readonly. get() sets the type up
 * once under TypeInitializer's global lock. loadAnnotations, registered at the end of that build,
 * applies the module's annotation data and flags the type as initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai.constants.union_types.StringOrReadonlyArrayType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Scopes___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    /**
     * Final and created when the class loads, so every caller and every referring type sees the
     * same object, which get() fills in later.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:Scopes & readonly)", "(ballerina/ai:1:Scopes & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058Scopes___readonly_() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        $typeInitialized = true;
        $typeLoading = false;
    }

    public static BRecordType get() {
        if ($typeInitialized) {
            return recordType;
        } else if ($typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058Scopes___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
    // The intersection lists StringOrArrayUnion and readonly as members and uses
    // StringOrReadonlyArrayType as the effective type; both unions come from their own get()
    // calls.
    Type[] scopesMemberTypes = new Type[2];
    scopesMemberTypes[0] = StringOrArrayUnion.get();
    scopesMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    // scopes uses the same flag value as the plain fields in the other schemas here, not the one
    // given to location or schema.
    fields.put("scopes", new BField(new BIntersectionType("", AiModule.aiModule, scopesMemberTypes, StringOrReadonlyArrayType.get(), 6, true), "scopes", 274877911073L));
    }
}
