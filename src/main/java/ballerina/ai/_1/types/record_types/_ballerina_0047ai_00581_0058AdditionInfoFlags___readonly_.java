/*
 * Lazily builds the runtime record type for the readonly form of AdditionInfoFlags, which has two
 * boolean fields. The record object exists as soon as the class loads, but get fills in its field
 * map while holding the runtime's global type-initialization lock. It then hands loadAnnotations
 * to TypeInitializer, which attaches annotation data and marks the type initialized. Callers
 * should obtain the type through get so that the fields are present.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_
{
    /**
     * Set only by loadAnnotations, so the fast path in get stays off until annotations have been
     * processed, not merely once the fields are set.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the moment get starts building the fields until loadAnnotations finishes, so a
     * nested call on the lock-holding thread returns early instead of building again.
     */
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:AdditionInfoFlags & readonly)",
        "(ballerina/ai:1:AdditionInfoFlags & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_()
    {
    }

    public static void loadAnnotations()
    {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get()
    {
        if (initialized)
        {
            return recordType;
        }
        // A recursive lookup from the initializing thread gets the type while it is still being built
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
        {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try
        {
            // Checked again under the lock, so a thread that waited while another finished the
            // type does not build the fields a second time.
            if (!initialized)
            {
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_.addFields(fields);
                currentRecord.setFields(fields);
                currentRecord.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_::loadAnnotations
                );
            }
        }
        finally
        {
            // Released in finally so that a failure while building fields cannot leave the global
            // lock held and block every other type that needs it.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields)
    {
        fields.put(
            "extractDescription",
            new BField(
                PredefinedTypes.TYPE_BOOLEAN, "extractDescription",
                274877906977L
            )
        );
        fields.put(
            "extractDefault",
            new BField(
                PredefinedTypes.TYPE_BOOLEAN, "extractDefault",
                274877906977L
            )
        );
    }
}
