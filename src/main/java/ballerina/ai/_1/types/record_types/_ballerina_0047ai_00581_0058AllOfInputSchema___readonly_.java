/*
 * Lazily builds the runtime record type for readonly AllOfInputSchema. Its allOf field holds an
 * array of sub-schemas, and it also has description, default and nullable fields. get builds the
 * ordered field map once, under the global type-initialization lock, and installs it on the
 * eagerly created recordType. The initializing flag lets a nested lookup on the same thread take
 * the unfinished type. The type counts as initialized only after TypeInitializer runs the
 * loadAnnotations callback.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonSubSchemaSetArray;
import ballerina.ai.constants.array_types.ReadonlyJsonSubSchemaListArray;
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

public class _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_
{
    /**
     * Becomes true only inside loadAnnotations; until then every get call falls through to the
     * locking path.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:AllOfInputSchema & readonly)",
        "(ballerina/ai:1:AllOfInputSchema & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_()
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
            if (!initialized)
            {
                // Raised before any other type's get is called from addFields, so any recursion
                // back into this class stops at the early return.
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.addFields(fields);
                currentRecord.setFields(fields);
                // No rest field type is set, so the record's shape is exactly the four fields put
                // by addFields.
                currentRecord.restFieldType = null;
                // Annotation loading is handed to TypeInitializer rather than called here, and the
                // initialized flag flips only when that callback actually runs.
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_::loadAnnotations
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
        // The intersection lists the plain sub-schema array type and readonly as its members and
        // supplies the readonly sub-schema array as the resulting type. The field therefore
        // carries both the source members and the readonly array they resolve to.
        fields.put(
            "allOf",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        JsonSubSchemaSetArray.arrayType,
                        PredefinedTypes.TYPE_READONLY
                    },
                    ReadonlyJsonSubSchemaListArray.arrayType,
                    6, true
                ), "allOf", 274877907233L
            )
        );
        fields.put(
            "description",
            new BField(
                PredefinedTypes.TYPE_STRING, "description",
                274877911073L
            )
        );
        // default admits any json value. Its intersection names json and readonly as members and
        // the predefined readonly json type as the result, and passes 7 where allOf passes 6.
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
