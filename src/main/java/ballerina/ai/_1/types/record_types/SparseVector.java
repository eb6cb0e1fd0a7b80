/*
 * Lazily builds the SparseVector record type with two fields: indices, typed as an int array, and
 * values, typed by the Vector type reference. Both fields use the same flag value, and no rest
 * field type is set. Its immutable form is the intersection of the SparseVector type reference
 * with readonly, backed by _ballerina_0047ai_00581_0058SparseVector___readonly_. Setup runs once
 * under the global type-initialization lock, and loadAnnotations, run through TypeInitializer,
 * applies annotations and raises the loaded flag.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.IntArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Vector;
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

public class SparseVector {
    
    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;
    /**
     * Shared instance that starts empty and is filled in place by get(), so its identity never
     * changes.
     */
    public static final BRecordType type = new BRecordType("SparseVector", "SparseVector", AiModule.aiModule, 1, true, 6);
    
    private SparseVector() {
        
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
            // After a wait on the lock, setup may already be complete.
            if (loaded) {
                return type;
            }
            initializing = true;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            type.setFields(fields);
            type.restFieldType = null;
            Module module = AiModule.aiModule;
            Type[] typeCheckerOperands = new Type[2];
            // The first operand is the SparseVector type reference, which is distinct from this
            // record class.
            typeCheckerOperands[0] = ballerina.ai._1.constants.type_ref_types.SparseVector.get();
            typeCheckerOperands[1] = PredefinedTypes.TYPE_READONLY;
            type.setImmutableType(new BIntersectionType("", module, typeCheckerOperands, _ballerina_0047ai_00581_0058SparseVector___readonly_.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(SparseVector::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
    
    private static void addFields(LinkedHashMap<String, Field> fields) {
        long flags = 274877907201L;
        fields.put("indices", new BField(IntArray.arrayType, "indices", flags));
        long flags1 = 274877907201L;
        // Vector.get() is called while this type is still initializing, so it may resolve other
        // types under the same lock.
        fields.put("values", new BField(Vector.get(), "values", flags1));
    }
}
