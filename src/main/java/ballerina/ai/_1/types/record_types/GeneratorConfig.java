/*
 * Defines the runtime record type GeneratorConfig, whose one field, retryConfig, is typed through
 * the RetryConfig type reference. get() attaches that field once under the global type lock,
 * allows no rest fields, and registers a read-only intersection form before handing annotation
 * loading to TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class GeneratorConfig {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private GeneratorConfig() {}

    static {
        recordType = new BRecordType(
            "GeneratorConfig",
            "GeneratorConfig",
            AiModule.aiModule,
            1L,
            true,
            6
        );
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
        // Any getter invoked during the build that leads back here on the same thread gets the
        // partial type rather than a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordType = GeneratorConfig.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // The read-only form intersects the GeneratorConfig type reference with readonly.
                // Its effective type is taken from GeneratorConfigReadonly.get(), which runs
                // inside the lock like every other getter here.
                recordType.setImmutableType(new BIntersectionType(
                    "", 
                    AiModule.aiModule, 
                    new Type[] {
                        ballerina.ai._1.constants.type_ref_types.GeneratorConfig.get(), 
                        PredefinedTypes.TYPE_READONLY
                    }, 
                    GeneratorConfigReadonly.get(), 
                    6, 
                    true
                ));
                TypeInitializer.loadTypeAnnotations(GeneratorConfig::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // RetryConfig.get() is resolved at build time, so its own lazy initialization happens
        // under the lock this thread holds.
        fields.put("retryConfig", new BField(
            ballerina.ai._1.constants.type_ref_types.RetryConfig.get(), 
            "retryConfig", 
            274877911041L
        ));
    }
}
