/*
 * Lazily builds the runtime record type for readonly AnyOfInputSchema: an anyOf array of
 * sub-schemas plus description, default and nullable fields. The shared recordType object is
 * created at class load, and get fills its fields once while holding the global
 * type-initialization lock. Nested requests from the thread doing the build get the unfinished
 * object through the initializing flag. loadAnnotations, run by TypeInitializer, processes
 * annotation data and then marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaArray;
import ballerina.ai.constants.array_types.ReadonlyJsonSubSchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_
{
    private static volatile boolean initialized = false;
    /**
     * Guards against re-entry: while it is set and this thread owns the lock, get returns
     * recordType without touching the fields.
     */
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:AnyOfInputSchema & readonly)",
        "(ballerina/ai:1:AnyOfInputSchema & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_()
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
            // The second check inside the lock lets only the first thread build the field map; a
            // thread that was waiting finds the work done once the first build has completed its
            // annotation step.
            if (!initialized)
            {
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                // Field order is kept by LinkedHashMap, so fields appear on the record in the
                // order addFields puts them.
                _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.addFields(fields);
                currentRecord.setFields(fields);
                currentRecord.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_::loadAnnotations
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
        // anyOf is the intersection of the sub-schema array type with readonly, and the readonly
        // sub-schema array is passed as the type it resolves to. Fetching these array types
        // happens while initializing is set.
        fields.put(
            "anyOf",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        JsonSubSchemaArray.arrayType,
                        PredefinedTypes.TYPE_READONLY
                    },
                    ReadonlyJsonSubSchemaArray.arrayType,
                    6, true
                ), "anyOf", 274877907233L
            )
        );
        fields.put(
            "description",
            new BField(
                PredefinedTypes.TYPE_STRING, "description",
                274877911073L
            )
        );
        // default is typed as json intersected with readonly, resolving to the predefined readonly
        // json type. The intersection uses 7 where anyOf uses 6.
        fields.put(
            "default",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        PredefinedTypes.TYPE_JSON,
                        PredefinedTypes.TYPE_READONLY
                    },
                    (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON,
                    7, true
                ), "default", 274877911073L
            )
        );
        fields.put(
            "nullable",
            new BField(
                PredefinedTypes.TYPE_BOOLEAN, "nullable",
                274877911073L
            )
        );
    }
}
