/*
 * Lazily builds the runtime record type for the read-only SparseVector of the ai module, made of
 * an int array of indices and a values field typed through Vector. Both fields are intersections
 * with readonly, each given its read-only array type as the effective type. get() builds the type
 * once under TypeInitializer's global lock, and loadAnnotations then applies the annotation data
 * and sets the initialized flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ReadonlyFloatArray;
import ballerina.ai.constants.array_types.IntArray;
import ballerina.ai.constants.array_types.ReadonlyIntArrayType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Vector;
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

public class _ballerina_0047ai_00581_0058SparseVector___readonly_ {

    // Set once fields and annotations are loaded
    private static volatile boolean $typeInitialized;
    // Set while the fields are being populated, so re-entrant calls on the same thread return early
    private static volatile boolean $typeLoading;

    /**
     * Every get() path returns this one object, whether the build is done, in progress on this
     * thread, or just finished.
     */
    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:SparseVector & readonly)", "(ballerina/ai:1:SparseVector & readonly)", AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058SparseVector___readonly_() {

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

        // Locked only on the slow path; once $typeInitialized is set, get() never touches the lock
        // again.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!$typeInitialized) {
                $typeLoading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058SparseVector___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
    // Each intersection gets its own two-element member array, with the mutable type first and
    // readonly second.
    Type[] indicesMemberTypes = new Type[2];
    indicesMemberTypes[0] = IntArray.arrayType;
    indicesMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("indices", new BField(new BIntersectionType("", AiModule.aiModule, indicesMemberTypes, ReadonlyIntArrayType.arrayType, 6, true), "indices", 274877907233L));
    Type[] valuesMemberTypes = new Type[2];
    // values starts from Vector's type but takes ReadonlyFloatArray as its effective type; both
    // fields share the same flag value.
    valuesMemberTypes[0] = Vector.get();
    valuesMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
    fields.put("values", new BField(new BIntersectionType("", AiModule.aiModule, valuesMemberTypes, ReadonlyFloatArray.arrayType, 6, true), "values", 274877907233L));
    }
}
