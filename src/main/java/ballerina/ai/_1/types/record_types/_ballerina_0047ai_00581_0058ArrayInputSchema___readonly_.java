/*
 * Lazily builds the runtime record type for readonly ArrayInputSchema. It has a single-value type
 * field, an items sub-schema, a readonly json-array default, and description and nullable fields.
 * get creates the ordered field map once, under the global type-initialization lock, sets it on
 * the shared recordType, and queues loadAnnotations with TypeInitializer. loadAnnotations
 * processes annotations and marks the type initialized. A nested lookup on the building thread is
 * given the unfinished recordType through the initializing flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.array_types.ReadonlyJsonArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.union_types._ballerina_0047ai_00581_0058JsonSubSchema___readonly_;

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

public class _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_
{
    /**
     * Read without the lock as the fast path; written only in loadAnnotations, after annotation
     * processing.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
        "(ballerina/ai:1:ArrayInputSchema & readonly)",
        "(ballerina/ai:1:ArrayInputSchema & readonly)",
        AiModule.aiModule, 33L, true, 6
    );

    private _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_()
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
                // Set first because building items calls the JsonSubSchema getters, and a nested
                // lookup of this type during that work must take the early return.
                initializing = true;
                BRecordType currentRecord       = recordType;
                LinkedHashMap<String, Field> fields         = new LinkedHashMap<>();
                _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.addFields(fields);
                currentRecord.setFields(fields);
                // Leaves the record with no rest field type, so only the fields put by addFields
                // describe it.
                currentRecord.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(
                    _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_::loadAnnotations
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
        // The type field is a finite type whose only member is ArrayString.text, so it admits just
        // that one value; the LinkedHashSet keeps the value list in insertion order.
        Set<Object> typeValues = new LinkedHashSet<>();
        typeValues.add(ArrayString.text);
        fields.put(
            "type",
            new BField(
                new BFiniteType(
                    "$anonType$ARRAY$_0", "ARRAY", typeValues,
                    6
                ), "type", 274877906977L
            )
        );
        // Both JsonSubSchema.get() and the readonly JsonSubSchema union's get() run while
        // initializing is true. If either leads back to this record type, it receives the partly
        // built recordType instead of starting over.
        fields.put(
            "items",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        JsonSubSchema.get(),
                        PredefinedTypes.TYPE_READONLY
                    },
                    _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(),
                    6, true
                ), "items", 274877907233L
            )
        );
        // Unlike the json default of the other schema records, this default is limited to a json
        // array intersected with readonly and resolves to the readonly json array type.
        fields.put(
            "default",
            new BField(
                new BIntersectionType(
                    "", AiModule.aiModule, new Type[] {
                        JsonArray.arrayType,
                        PredefinedTypes.TYPE_READONLY
                    },
                    ReadonlyJsonArray.arrayType,
                    6, true
                ), "default", 274877911073L
            )
        );
        fields.put(
            "description",
            new BField(
                PredefinedTypes.TYPE_STRING, "description",
                274877911073L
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
