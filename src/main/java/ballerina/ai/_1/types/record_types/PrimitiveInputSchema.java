/*
 * Lazily builds the runtime record type for PrimitiveInputSchema, with seven fields (type, format,
 * pattern, enum, default, description and nullable) and no rest field type. It also builds a
 * read-only counterpart as an intersection of its type reference with readonly. The static
 * initializer makes the bare object, the first get() fills it under the global type-initializing
 * lock, and loadAnnotations() applies annotation data and sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.PrimitiveOrNullArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.PrimitiveType;
import ballerina.ai.constants.union_types.BasicLiteralUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class PrimitiveInputSchema {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType primitiveInputSchemaType;

    private PrimitiveInputSchema() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, primitiveInputSchemaType);
        loaded = true;
        loading = false;
    }

    static {
        primitiveInputSchemaType = new BRecordType("PrimitiveInputSchema", "PrimitiveInputSchema", AiModule.aiModule, 1L, true, 6);
    }

    /**
     * A call has three outcomes. If loaded is set, it returns at once. A reentrant call by the
     * lock-holding builder returns the partly built object. Any other caller takes the lock and
     * builds only if the type is still not loaded.
     */
    public static BRecordType get() {
        if (loaded) {
            return primitiveInputSchemaType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return primitiveInputSchemaType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = PrimitiveInputSchema.primitiveInputSchemaType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // The effective type of the read-only intersection comes from
                // _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get(). That type
                // and the type reference are both loaded inside the lock.
                recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(PrimitiveInputSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return primitiveInputSchemaType;
    }

    private static void addFields(LinkedHashMap fields) {
        // type is the only field with the other flag value; the six fields after it share one
        // value.
        fields.put("type", new BField(BasicLiteralUnion.get(), "type", 274877907201L));
        fields.put("format", new BField(PredefinedTypes.TYPE_STRING, "format", 274877911041L));
        fields.put("pattern", new BField(PredefinedTypes.TYPE_STRING, "pattern", 274877911041L));
        // enum holds an array of primitive-or-null values, while default uses the PrimitiveType
        // reference.
        fields.put("enum", new BField(PrimitiveOrNullArray.arrayType, "enum", 274877911041L));
        fields.put("default", new BField(PrimitiveType.get(), "default", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
