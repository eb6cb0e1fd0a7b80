/*
 * Lazily builds the Scopes record type, which has one field, scopes, typed by StringOrArrayUnion,
 * and no rest field type. It also sets its immutable form as the intersection of the Scopes type
 * reference with readonly, using the _ballerina_0047ai_00581_0058Scopes___readonly_ record. get()
 * runs this setup once under the global type-initialization lock. loadAnnotations, run through
 * TypeInitializer, applies annotations and raises the loaded flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Scopes {
    
    /**
     * Raised only by loadAnnotations; readers outside the lock rely on volatile to see it once
     * set.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    public static final BRecordType type = new BRecordType("Scopes", "Scopes", AiModule.aiModule, 1, true, 6);
    
    private Scopes() {
        
    }
    
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        initializing = false;
    }
    
    public static BRecordType get() {
        if (loaded) {
            return type;
        }
        else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()){
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock so that a thread that waited does not rebuild a finished
            // type.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            type.setFields(fields);
            // Unlike RetryConfig, no default-value map is set, so scopes has no default.
            type.restFieldType = null;
            Module module = AiModule.aiModule;
            Type[] typeCheckerOperands = new Type[2];
            typeCheckerOperands[0] = ballerina.ai._1.constants.type_ref_types.Scopes.get();
            typeCheckerOperands[1] = PredefinedTypes.TYPE_READONLY;
            // The intersection's operands are the Scopes type reference and readonly, in that
            // order.
            type.setImmutableType(new BIntersectionType("", module, typeCheckerOperands, _ballerina_0047ai_00581_0058Scopes___readonly_.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(Scopes::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877911041L;
        fields.put("scopes", new BField(StringOrArrayUnion.get(), "scopes", flags));
    }
}
