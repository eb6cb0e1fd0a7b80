/*
 * Lazily builds the runtime record type "(ballerina/ai:1:SystemPrompt & readonly)", which has two
 * string fields, role and instructions. The static initializer creates the type with no fields.
 * The first get() call fills them in while holding TypeInitializer's global lock, then passes
 * loadAnnotations to TypeInitializer. Only that callback sets initialized, so once it has run,
 * later calls return at once without locking.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058SystemPrompt___readonly_
{
    private _ballerina_0047ai_00581_0058SystemPrompt___readonly_() {
    }
    /**
     * Created empty in the static block and given fields only by the first get(), so callers
     * should use get() rather than read this field directly.
     */
    public static final BRecordType recordType;
    /**
     * Both flags are read before the lock is taken, so volatile is what makes their writes visible
     * to threads that take that fast path.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, because another thread may have finished initialization
            // while this one waited for the lock.
            if (!initialized) {
                initializing = true;
                final BRecordType localRecordType = recordType;
                final LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                localRecordType.setFields(fields);
                localRecordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058SystemPrompt___readonly_::loadAnnotations);
            }
        }
        finally {
            // Runs even if building the fields throws, so the lock is never left held; initialized
            // then stays false and a later call builds the fields again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    
    private static void addFields(final LinkedHashMap fields) {
        fields.put("role", new BField(PredefinedTypes.TYPE_STRING, "role", 274877907233L));
        fields.put("instructions", new BField(PredefinedTypes.TYPE_STRING, "instructions", 274877907233L));
    }
    
    static {
        recordType = new BRecordType("(ballerina/ai:1:SystemPrompt & readonly)", "(ballerina/ai:1:SystemPrompt & readonly)", AiModule.aiModule, 33L, true, 6);
    }
}
