/*
 * Builds the runtime record type for a closed record with no fields, doing the setup lazily on the
 * first call to get(). Under the global type lock, setup installs the empty field map from
 * addFields and sets the rest field type to never. It then links an immutable form made by
 * intersecting the record with readonly, and hands annotation processing to the type initializer.
 * The readonly companion type is fetched while the lock is still held, and loadAnnotations is what
 * finally marks the record ready.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of the DEFAULT_GENERATOR_CONFIG value, a closed record with no fields.
 */
public class $anonType$DEFAULT_GENERATOR_CONFIG$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BRecordType recordType = new BRecordType("record {| |}", "$anonType$DEFAULT_GENERATOR_CONFIG$_0", AiModule.aiModule, 2048L, true, 6);

    private $anonType$DEFAULT_GENERATOR_CONFIG$_0() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Without this check, a nested get() from the same thread would re-acquire the lock it
        // already holds, find initialized false and restart setup, replacing the fields being
        // installed.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_NEVER; // no field beyond those listed
                // The immutable form is this record intersected with readonly, backed by
                // _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_.
                recordTypeRef.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                        new Type[]{recordTypeRef, PredefinedTypes.TYPE_READONLY},
                        _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_.get(), 6, true));
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations($anonType$DEFAULT_GENERATOR_CONFIG$_0::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    /**
     * Puts nothing, matching the empty record signature, so the field map installed by get() stays
     * empty.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {

    }
}
