/*
 * Yields a BRecordType that has no fields, with the same intersection string passed as both of its
 * first two constructor arguments. get() completes the type once under the global
 * type-initializing lock. It attaches an empty field map, sets the rest field type to never and
 * loads annotations through TypeInitializer. As elsewhere, initialized becomes true only when
 * loadAnnotations runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_ {
    /**
     * The readonly form of the anonymous record type of `DEFAULT_GENERATOR_CONFIG`.
     */


    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type;

    static {
        // The type is created in the static block, before any get() call, so the flag paths in
        // get() have a type object to return.
        type = new BRecordType(
                "(ballerina/ai:1:$anonType$DEFAULT_GENERATOR_CONFIG$_0 & readonly)",
                "(ballerina/ai:1:$anonType$DEFAULT_GENERATOR_CONFIG$_0 & readonly)",
                AiModule.aiModule
                 ,
                16416L,
                true,
                6);
    }


    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // Re-entrant call from the thread that is still initializing this type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;

                LinkedHashMap fieldMap = new LinkedHashMap<>();
                // With no fields and a never rest type, the record admits no keys at all, so its
                // only values are empty mappings.
                type.setFields(fieldMap);
                type.restFieldType = PredefinedTypes.TYPE_NEVER;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
