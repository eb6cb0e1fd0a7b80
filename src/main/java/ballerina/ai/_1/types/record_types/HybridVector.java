/*
 * Lazily builds the runtime record type pairing a dense field typed by Vector with a sparse field
 * typed by SparseVector, and links it to its readonly intersection form. get() returns the shared
 * instance, filling it once under TypeInitializer's global lock. loadAnnotations then applies the
 * module's annotation data and sets initialized so later calls skip locking.
 */
package ballerina.ai._1.types.record_types;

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

public class HybridVector {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HybridVector", "HybridVector", AiModule.aiModule, 1L, true, 6);;


    private HybridVector() {
    }

    public static void loadAnnotations(){
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Any call back into get() from this thread during setup, such as through a field or
        // readonly type getter, returns the instance being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked after lock() since another thread may have completed setup while this one
            // waited.
            if (initialized) {
                return recordType;
            }

            initializing = true;

            BRecordType recordType = HybridVector.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;
            // Readonly intersection of the HybridVector type reference with readonly, with its
            // effective type from _ballerina_0047ai_00581_0058HybridVector___readonly_.get(). The
            // reference is fully qualified because the simple name HybridVector is this class.
            recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.HybridVector.get(), PredefinedTypes.TYPE_READONLY} , _ballerina_0047ai_00581_0058HybridVector___readonly_.get(), 6, true));

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HybridVector::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("dense", new BField(Vector.get(), "dense", 274877907201L));
        fields.put("sparse", new BField(ballerina.ai._1.constants.type_ref_types.SparseVector.get(), "sparse", 274877907201L));
    }

}
