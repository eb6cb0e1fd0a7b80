/*
 * Describes the readonly form of an object input schema as a closed record. It holds a type tag
 * limited to one constant, required property names, a map of readonly sub-schemas, and
 * description, default and nullable. The record object is created empty at class load, and get()
 * builds its fields once under TypeInitializer's global lock. Sub-schema getters called during
 * that build may come back to get() on the same thread, where the initializing check returns the
 * partial record. loadAnnotations, run through TypeInitializer, sets initialized and clears
 * initializing.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.types.union_types._ballerina_0047ai_00581_0058JsonSubSchema___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_ {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_() {
    }

    static {
        type = new BRecordType("(ballerina/ai:1:ObjectInputSchema & readonly)", "(ballerina/ai:1:ObjectInputSchema & readonly)", AiModule.aiModule, 33L, true, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                {
                    BRecordType recordType = type;
                    LinkedHashMap<String,Field> fields = new LinkedHashMap<String,Field>();
                    addFields(fields);
                    recordType.setFields(fields);
                    // With no rest field type, only the six named fields are described.
                    recordType.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058ObjectInputSchema___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        {
           // The finite type has a one-element value space holding ObjectKey.value, so the type
           // field admits that single value and nothing else.
           Set<Object> valueSpace = new LinkedHashSet<Object>();
           valueSpace.add(ObjectKey.value);
           BFiniteType finiteType = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", valueSpace, 6);
           fields.put("type", new BField(finiteType, "type", 274877906977L));
        }
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // required is a readonly string array: StringArray & readonly, resolving to
            // ReadonlyStringArray.arrayType.
            memberTypes[0] = StringArray.arrayType;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("required", new BField(new BIntersectionType("", module, memberTypes, ReadonlyStringArray.arrayType, 6, true), "required", 274877911073L));
        }
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // properties is declared as map<JsonSubSchema> & readonly; the map built here with
            // false is the constituent, and the one built below with true is its resolved form.
            memberTypes[0] = (new BMapType(JsonSubSchema.get(), false));
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            Module valueModule = AiModule.aiModule;
            Type[] valueMemberTypes = new Type[2];
            // The resolved map's values are themselves JsonSubSchema & readonly, resolving to the
            // readonly JsonSubSchema union, so readonly reaches each sub-schema and not only the
            // map.
            valueMemberTypes[0] = JsonSubSchema.get();
            valueMemberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("properties", new BField(new BIntersectionType("", module, memberTypes, new BMapType(new BIntersectionType("", valueModule, valueMemberTypes, _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(), 6, true), true), 6, true), "properties", 274877911073L));
        }
        // required, properties, description, default and nullable all pass the same flag value,
        // while type passes the other one.
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // default is json & readonly, resolving to the predefined readonly json type.
            memberTypes[0] = PredefinedTypes.TYPE_JSON;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("default", new BField(new BIntersectionType("", module, memberTypes, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), "default", 274877911073L));
        }
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911073L));
    }
}
