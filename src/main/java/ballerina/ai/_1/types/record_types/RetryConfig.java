/*
 * Lazily builds the RetryConfig record type with an int count field, which has a default-value
 * function, and a decimal interval field. It also attaches an immutable form: an intersection of
 * the RetryConfig type reference with readonly, backed by the
 * _ballerina_0047ai_00581_0058RetryConfig___readonly_ record. All of it runs once under the global
 * type-initialization lock. The loaded flag is raised only when TypeInitializer runs
 * loadAnnotations.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$RetryConfig_$r$RetryConfig$r$count;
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

public class RetryConfig {
    
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    /**
     * The same instance is returned at every stage, so references handed out during setup stay
     * valid once it is complete.
     */
    public static final BRecordType type = new BRecordType("RetryConfig", "RetryConfig", AiModule.aiModule, 1, true, 6);
    
    private RetryConfig() {
        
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
            // Another thread may have completed setup while this one was blocked on the lock.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            type.setFields(fields);
            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);
            type.setDefaultValues(defaultValues);
            type.restFieldType = null;
            Module module = AiModule.aiModule;
            // Operand order is fixed: the RetryConfig type reference comes first, and the readonly
            // type comes second.
            Type[] typeCheckerOperands = new Type[2];
            typeCheckerOperands[0] = ballerina.ai._1.constants.type_ref_types.RetryConfig.get();
            typeCheckerOperands[1] = PredefinedTypes.TYPE_READONLY;
            // The intersection is built only after fields and defaults are set, so the readonly
            // record it refers to sees a populated RetryConfig.
            type.setImmutableType(new BIntersectionType("", module, typeCheckerOperands, _ballerina_0047ai_00581_0058RetryConfig___readonly_.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(RetryConfig::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877906945L;
        fields.put("count", new BField(PredefinedTypes.TYPE_INT, "count", flags));
        long flags1 = 274877911041L;
        // interval is given a different flag value from count and has no default entry below.
        fields.put("interval", new BField(PredefinedTypes.TYPE_DECIMAL, "interval", flags1));
    }
    
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // count's default is a function object keyed by field name; interval is left without a
        // default.
        defaultValues.put("count", $RetryConfig_$r$RetryConfig$r$count.function);
    }
}
