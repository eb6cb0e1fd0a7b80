/*
 * Builds the runtime record type for a readonly HybridVector, with the fields dense and sparse, on
 * the first get() call. get() fills the shared recordType under TypeInitializer's global lock.
 * Building the sparse field starts the build of the readonly SparseVector record during that same
 * lock hold. loadAnnotations, passed to TypeInitializer.loadTypeAnnotations, processes the
 * annotations and is the only place that sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ReadonlyFloatArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.SparseVector;
import ballerina.ai._1.constants.type_ref_types.Vector;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058HybridVector___readonly_ {

    private _ballerina_0047ai_00581_0058HybridVector___readonly_() {}

    /**
     * Stays false until loadAnnotations runs, so before that every call to get() goes through the
     * lock.
     */
    private static volatile boolean loaded = false;
    /**
     * Marks a build in progress, so that a nested get() on the building thread can return without
     * taking the lock again.
     */
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:HybridVector & readonly)",
            "(ballerina/ai:1:HybridVector & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            // Returning the partly built record to the thread already inside the build breaks a
            // cycle. A call from any other thread waits on the lock instead.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock, because another thread may have finished the build
            // during the wait.
            if (!loaded) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                // A null rest field type closes the record to any fields other than dense and
                // sparse.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058HybridVector___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The dense field pairs Vector with readonly, using ReadonlyFloatArray's array type as its
        // effective type rather than a separate readonly record.
        fields.put("dense", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{Vector.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyFloatArray.arrayType, 6, true), "dense", 274877907233L));
        // sparse intersects SparseVector with readonly and takes the readonly SparseVector record
        // as its effective type. Calling that record's get() here builds it while this thread
        // holds the global lock.
        fields.put("sparse", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{SparseVector.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058SparseVector___readonly_.get(), 6, true), "sparse", 274877907233L));
    }
}
