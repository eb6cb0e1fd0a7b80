/*
 * Builds the runtime record type for a readonly HttpApiSpecification, with the fields serviceUrl
 * and tools, the first time get() is called. get() fills the shared recordType under
 * TypeInitializer's global lock. It then hands loadAnnotations to
 * TypeInitializer.loadTypeAnnotations, and only loadAnnotations marks the type as loaded. The
 * public recordType field has no fields until get() has run, so callers should read the type
 * through get().
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.HttpToolArray;
import ballerina.ai.constants.array_types.ReadonlyHttpToolArrayType;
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

public class _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_ {

    private _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_() {}

    /**
     * Set only by loadAnnotations, so the guarded build block in get() can run again until
     * loadAnnotations has run.
     */
    private static volatile boolean loaded = false;
    /**
     * Raised while the fields are being built, so that a nested get() on the same thread can
     * return early.
     */
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static final BRecordType recordType = new BRecordType("(ballerina/ai:1:HttpApiSpecification & readonly)",
            "(ballerina/ai:1:HttpApiSpecification & readonly)", AiModule.aiModule, 33L, true, 6);

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing) {
            // A nested call on the thread that holds the lock gets the partly filled record
            // instead of building it again. This covers a field type that leads back here. A call
            // from another thread falls through and waits on the lock.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return recordType;
            }
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock, because another thread may have finished the build
            // while this one waited.
            if (!loaded) {
                // Raised before addFields, so that any get() call reached from inside addFields
                // takes the early return above.
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap();
                addFields(fields);
                recordType.setFields(fields);
                // A null rest field type leaves the record closed, so it holds only the fields in
                // the map.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058HttpApiSpecification___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("serviceUrl", new BField(PredefinedTypes.TYPE_STRING, "serviceUrl", 274877911073L));
        // tools is the intersection of the HttpTool array type with readonly, and
        // ReadonlyHttpToolArrayType.type is passed as its effective type. serviceUrl and tools
        // carry two different flag values, which are passed through as they are.
        fields.put("tools", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{HttpToolArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyHttpToolArrayType.type, 6, true), "tools", 274877907233L));
    }
}
