/*
 * Describes the readonly form of a "not" input schema as a closed record: a readonly sub-schema
 * under not, plus description, default and nullable. get() fills the fields once under
 * TypeInitializer's global lock and hands loadAnnotations to TypeInitializer, which is what
 * finally sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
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
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058NotInputSchema___readonly_ {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType type;

    private _ballerina_0047ai_00581_0058NotInputSchema___readonly_() {
    }

    static {
        type = new BRecordType("(ballerina/ai:1:NotInputSchema & readonly)", "(ballerina/ai:1:NotInputSchema & readonly)", AiModule.aiModule, 33L, true, 6);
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
        // The not field's type comes from JsonSubSchema getters; if they lead back to this class
        // on the same thread, the partly built record is returned here instead of being built
        // again in a loop.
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
                    // With no rest field type, only the four named fields are described.
                    recordType.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047ai_00581_0058NotInputSchema___readonly_::loadAnnotations);
                }
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String,Field> fields) {
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // not is JsonSubSchema & readonly, and its resolved type comes from the readonly
            // JsonSubSchema union's own get(), so both getters run while this class holds the
            // lock.
            memberTypes[0] = JsonSubSchema.get();
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("not", new BField(new BIntersectionType("", module, memberTypes, _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(), 6, true), "not", 274877907233L));
        }
        // description, default and nullable share one flag value, which differs from the one given
        // to not.
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
        {
            Module module = AiModule.aiModule;
            Type[] memberTypes = new Type[2];
            // default accepts any readonly json value and uses the predefined readonly json type
            // as its resolved form.
            memberTypes[0] = PredefinedTypes.TYPE_JSON;
            memberTypes[1] = PredefinedTypes.TYPE_READONLY;
            fields.put("default", new BField(new BIntersectionType("", module, memberTypes, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_JSON, 7, true), "default", 274877911073L));
        }
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911073L));
    }
}
