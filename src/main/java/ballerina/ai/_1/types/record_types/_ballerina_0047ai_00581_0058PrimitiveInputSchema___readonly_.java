/*
 * Lazily builds and caches the runtime record type for the read-only PrimitiveInputSchema of the
 * ai module. It describes one value through its type, format, pattern, enum values, default,
 * description and nullability. get() fills those seven fields once under TypeInitializer's global
 * lock, then registers loadAnnotations. Once that method runs, it sets $typeInitialized, so later
 * calls return at once.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.PrimitiveOrNullArray;
import ballerina.ai.constants.array_types.ReadonlyPrimitiveOrNullArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.PrimitiveType;
import ballerina.ai.constants.union_types.BasicLiteralUnion;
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

public class _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    /**
     * Holds the type under construction; its fields stay unset until the first get() call.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:PrimitiveInputSchema & readonly)", "(ballerina/ai:1:PrimitiveInputSchema & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        // Setting initialized before clearing loading keeps either the fast path or the re-entry
        // check true for the building thread at every step.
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
            // Skips the build when the type was marked initialized while this thread waited for
            // the lock.
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
    // type is the one field here whose flag value differs from the rest.
    fields.put("type", new BField(BasicLiteralUnion.get(), "type", 274877907233L));
    fields.put("format", new BField(PredefinedTypes.TYPE_STRING, "format", 274877911073L));
    fields.put("pattern", new BField(PredefinedTypes.TYPE_STRING, "pattern", 274877911073L));
    // enum is the primitive-or-null array intersected with readonly, with the read-only array as
    // its effective type, while default uses the plain primitive type.
    Type[] enumMemberTypes = new Type[2];
    enumMemberTypes[0] = PrimitiveOrNullArray.arrayType;
    enumMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("enum", new BField(new BIntersectionType("", AiModule.aiModule, enumMemberTypes, ReadonlyPrimitiveOrNullArray.arrayType, 6, true), "enum", 274877911073L));
    fields.put("default", new BField(PrimitiveType.get(), "default", 274877911073L));
    fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
    fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911073L));
    }
}
