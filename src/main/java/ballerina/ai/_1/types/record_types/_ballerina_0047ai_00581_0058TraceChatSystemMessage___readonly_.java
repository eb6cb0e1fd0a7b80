/*
 * Lazily builds the runtime record type "(ballerina/ai:1:TraceChatSystemMessage & readonly)", with
 * a role field limited to one value, a string content and a string name. The static initializer
 * makes an empty record type. get() adds the fields once, under TypeInitializer's global lock, and
 * registers loadAnnotations. That callback marks the type initialized, so later calls skip the
 * lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_
{
    private _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_() {
    }
    public static final BRecordType recordType;
    /**
     * Volatile because it is read on the unlocked fast path of get().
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
            if (!initialized) {
                initializing = true;
                final BRecordType localRecordType = recordType;
                final LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                localRecordType.setFields(fields);
                localRecordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_::loadAnnotations);
            }
        }
        finally {
            // Releases the lock even when building the fields fails; initialized is still false
            // then, so a later get() starts the build again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    
    private static void addFields(final LinkedHashMap fields) {
        // A LinkedHashSet holding only SystemRoleString.value, so the finite type built from it
        // admits that single value and role cannot hold any other string.
        final LinkedHashSet<Object> values = new LinkedHashSet<Object>();
        values.add(SystemRoleString.value);
        fields.put("role", new BField(new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", values, 6), "role", 274877907233L));
        fields.put("content", new BField(PredefinedTypes.TYPE_STRING, "content", 274877907233L));
        // name has a different flag value from role and content.
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911073L));
    }
    
    static {
        // The flags argument here is 32L, where the SystemPrompt and Tool record types use 33L.
        recordType = new BRecordType("(ballerina/ai:1:TraceChatSystemMessage & readonly)", "(ballerina/ai:1:TraceChatSystemMessage & readonly)", AiModule.aiModule, 32L, true, 6);
    }
}
