/*
 * Builds the AdditionInfoFlags runtime record type once, on first use, with two boolean fields,
 * extractDescription and extractDefault, each given a default from a global_vars class. The
 * recordType shell exists from class load. get() fills in its fields, defaults, null rest field
 * type and read-only intersection type while holding TypeInitializer's global lock, then passes
 * loadAnnotations to TypeInitializer. Only loadAnnotations sets the initialized flag, so until it
 * runs every get() call misses the fast path.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AdditionInfoFlagsExtractDefault;
import ballerina.ai._1.identifiers.global_vars.AdditionInfoFlagsExtractDescription;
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
import java.util.Map;

public class AdditionInfoFlags {

    private AdditionInfoFlags () {
    }
    /**
     * Both flags are read outside the lock on the fast path, so they are volatile and each thread
     * sees the latest write. initializing stays true from the start of a build until
     * loadAnnotations ends.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created empty at class load, so callers can hold this same instance before get() has filled
     * in its fields.
     */
    public static final BRecordType recordType =
            new BRecordType("AdditionInfoFlags", "AdditionInfoFlags", AiModule.aiModule, 1, true, 6);

    /**
     * Sets initialized before clearing initializing, so once a build has begun the two flags are
     * never both false.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The lock is re-entrant. If building this type leads back into get() on the same thread,
        // this returns the half-built type; falling through would start a second build that
        // recurses without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have completed
            // initialization while this one waited.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // Raw map keyed by field name, holding the function member of a global_vars class for
            // each field that has a default.
            Map defaultValues = new LinkedHashMap<>();
            
            addDefaultValues(defaultValues);
            
            recordTypeRef.setDefaultValues(defaultValues);
            
            recordTypeRef.restFieldType = null;
            // The read-only form intersects this type's type_ref_types reference with readonly,
            // and uses the type from _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_ as
            // its effective type.
            recordTypeRef.setImmutableType(
                    new BIntersectionType(
                            "",
                            AiModule.aiModule,
                            new Type[] {
                                    ballerina.ai._1.constants.type_ref_types.AdditionInfoFlags.get(),
                                    PredefinedTypes.TYPE_READONLY
                            },
                            _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_.get(),
                            6,
                            true));
            
            // The build is not marked done here: initialized stays false until TypeInitializer
            // invokes loadAnnotations.
            TypeInitializer.loadTypeAnnotations(AdditionInfoFlags::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        // Both fields share one flag constant. LinkedHashMap keeps this insertion order as the
        // record's field order.
        fields.put("extractDescription", new BField(PredefinedTypes.TYPE_BOOLEAN, "extractDescription", 274877906945L));
        fields.put("extractDefault", new BField(PredefinedTypes.TYPE_BOOLEAN, "extractDefault", 274877906945L));
    }

    private static void addDefaultValues(Map defaultValues) {
        defaultValues.put("extractDefault", AdditionInfoFlagsExtractDefault.function);
        defaultValues.put("extractDescription", AdditionInfoFlagsExtractDescription.function);
    }
}
