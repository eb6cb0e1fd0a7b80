/*
 * Lazily builds the runtime record type for readonly ChatAssistantMessage: a single-value role, a
 * content field of a string-or-null union, an optional-looking name string and a readonly
 * toolCalls field. get fills a new ordered field map under the global type-initialization lock and
 * installs it on the recordType created at class load. It then passes loadAnnotations to
 * TypeInitializer, which processes annotations and sets initialized. While the build is under way,
 * the same thread's nested lookups get the unfinished record through the initializing flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.ArrayOrNullType;
import ballerina.ai.constants.union_types.ReadonlyArrayOrNullType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_
{
    private static volatile boolean initialized = false;
    /**
     * Cleared by loadAnnotations together with setting initialized, so the re-entry path stays
     * open only for the span of one build.
     */
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:ChatAssistantMessage & readonly)",
        "(ballerina/ai:1:ChatAssistantMessage & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_()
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
        // Every first-time build across these record types takes this one global lock, so builds
        // run one at a time.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try
        {
            if (!initialized)
            {
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.addFields(fields);
                currentRecord.setFields(fields);
                currentRecord.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_::loadAnnotations
                );
            }
        }
        finally
        {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields)
    {
        // role is a finite type containing only AssistantRole.value, so no other role value fits
        // this record.
        Set<Object> roleValues = new LinkedHashSet<>();
        roleValues.add(AssistantRole.value);
        fields.put(
            "role",
            new BField(
                new BFiniteType(
                    "$anonType$ASSISTANT$_0", "ASSISTANT", roleValues,
                    6
                ), "role", 274877907233L
            )
        );
        // content uses the union from StringOrNullType directly, without an intersection with
        // readonly as toolCalls has.
        fields.put(
            "content",
            new BField(
                StringOrNullType.get(), "content", 274877906977L
            )
        );
        fields.put(
            "name",
            new BField(
                PredefinedTypes.TYPE_STRING, "name",
                274877911073L
            )
        );
        // toolCalls intersects the array-or-null union with readonly and resolves to the readonly
        // array-or-null union, passing 7 as the role field's finite type passes 6.
        fields.put(
            "toolCalls",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        ArrayOrNullType.get(),
                        PredefinedTypes.TYPE_READONLY
                    },
                    ReadonlyArrayOrNullType.get(),
                    7, true
                ), "toolCalls", 274877906977L
            )
        );
    }
}
